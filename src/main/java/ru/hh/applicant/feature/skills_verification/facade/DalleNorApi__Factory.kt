/*
 * Builds a DalleNorApi by looking up each constructor dependency by class in a Toothpick Scope.
 * getTargetScope returns the given scope unchanged, so lookups happen in the caller's scope. Every
 * annotation flag reports false, so the factory declares no singleton, releasable or scope
 * binding. createInstance constructs a new DalleNorApi on each call.
 */
package ru.hh.applicant.feature.skills_verification.facade

import ru.hh.applicant.core.ui.skills_verification_card.analytics.DalleNorCardAnalytics
import ru.hh.applicant.core.ui.skills_verification_card.converter.DalleNorCardUiConverter
import ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorAggregator
import ru.hh.applicant.feature.skills_verification.facade.validity.DalleNorValidityApi
import ru.hh.applicant.feature.skills_verification.presentation.DalleNorDataConverter
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for DalleNorApi. The getInstance calls must stay in the
 * constructor's parameter order, since the arguments are passed by position.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
public class DalleNorApi__Factory : Factory<DalleNorApi> {
  public override fun createInstance(scope: Scope): DalleNorApi {
    // Every getInstance below reads from this scope. A dependency the scope cannot provide makes
    // creation fail.
    val targetScope = getTargetScope(scope)
    return DalleNorApi(
        targetScope.getInstance(DalleNorDeps::class.java),
        targetScope.getInstance(DalleNorDataConverter::class.java),
        targetScope.getInstance(DalleNorAggregator::class.java),
        targetScope.getInstance(DalleNorRepository::class.java),
        targetScope.getInstance(DalleNorValidityApi::class.java),
        targetScope.getInstance(DalleNorCardUiConverter::class.java),
        targetScope.getInstance(DalleNorCardAnalytics::class.java)
    )
  }

  /**
   * No narrowing to a named scope: the scope passed in is the one used.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Together with the other flags below, this tells Toothpick nothing about caching or scoping the
   * created instance.
   */
  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
