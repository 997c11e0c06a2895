/*
 * Lets Toothpick build the filters view model. createInstance resolves the filters feature, the
 * auto response feature, deps and FiltersParams from the given scope and passes them in
 * constructor order.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model

import autoresponse.AutoResponseDeps
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.model.FiltersParams
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi.AutoResponseFilterFeature
import toothpick.Factory
import toothpick.Scope

/**
 * Creates an AutoResponseFiltersViewModel from what the given scope holds; nothing is kept, so each request gets
 * a new one.
 */
internal class AutoResponseFiltersViewModel__Factory : Factory<AutoResponseFiltersViewModel> {
  override fun createInstance(scope: Scope): AutoResponseFiltersViewModel {
    val targetScope = getTargetScope(scope)
    val feature = targetScope.getInstance(AutoResponseFilterFeature::class.java) as AutoResponseFilterFeature
    val autoResponseFeature = targetScope.getInstance(AutoResponseFeature::class.java) as AutoResponseFeature
    val deps = targetScope.getInstance(AutoResponseDeps::class.java) as AutoResponseDeps
    val params = targetScope.getInstance(FiltersParams::class.java) as FiltersParams
    return AutoResponseFiltersViewModel(feature, autoResponseFeature, deps, params)
  }

  /**
   * The scope passed in is used as is, so each instance comes from it or its parents.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag below is false, so the view model carries no scope, singleton or releasable
   * annotation for Toothpick to act on.
   */
  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
