/*
 * Builds SuggestProfessionalCategoryViewModel for Toothpick. All seven of its dependencies are
 * read from the scope it is asked from: schedulers, router, the role feature, the roles params,
 * the UI converter, the result publisher and the categories analytics.
 */
package ru.hh.shared.feature.suggestions.role.presentation.professional_category

import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import ru.hh.shared.feature.suggestions.role.analytics.ProfessionalCategoriesAnalytics
import ru.hh.shared.feature.suggestions.role.domain.SuggestProfessionalRolePublisher
import ru.hh.shared.feature.suggestions.role.domain.mvi.SuggestProfessionalRoleFeature
import ru.hh.shared.feature.suggestions.role.presentation.professional_category.model.SuggestProfessionalCategoryUiConverter
import toothpick.Factory
import toothpick.Scope

class SuggestProfessionalCategoryViewModel__Factory : Factory<SuggestProfessionalCategoryViewModel> {
  override fun createInstance(scope: Scope): SuggestProfessionalCategoryViewModel {
    val target = getTargetScope(scope)
    // The arguments follow the view model constructor's order. The seven types all differ, so a
    // reordered constructor fails to compile here rather than silently swapping values. The
    // feature and the converter are made by their own factories from this same scope, so they see
    // the same ProfessionalRolesParams as the view model.
    return SuggestProfessionalCategoryViewModel(
      target.getInstance(SchedulersProvider::class.java),
      target.getInstance(AppRouter::class.java),
      target.getInstance(SuggestProfessionalRoleFeature::class.java),
      target.getInstance(ProfessionalRolesParams::class.java),
      target.getInstance(SuggestProfessionalCategoryUiConverter::class.java),
      target.getInstance(SuggestProfessionalRolePublisher::class.java),
      target.getInstance(ProfessionalCategoriesAnalytics::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
