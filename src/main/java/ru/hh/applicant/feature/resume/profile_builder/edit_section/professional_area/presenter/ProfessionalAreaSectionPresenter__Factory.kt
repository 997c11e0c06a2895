/*
 * Builds ProfessionalAreaSectionPresenter for Toothpick. The five constructor arguments are looked
 * up, in parameter order, in the scope passed to createInstance, so each one must be available
 * there. The flags report no scope, singleton or releasable annotation, so the presenter is
 * unscoped.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.presenter

import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.model.mapping.ProfessionalAreaSectionUiStateConverter
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import toothpick.Factory
import toothpick.Scope

class ProfessionalAreaSectionPresenter__Factory : Factory<ProfessionalAreaSectionPresenter> {
  override fun createInstance(scope: Scope): ProfessionalAreaSectionPresenter {
    val targetScope = getTargetScope(scope)
    return ProfessionalAreaSectionPresenter(
      targetScope.getInstance(ResumeNavigationView::class.java),
      targetScope.getInstance(ResumeConditions::class.java),
      targetScope.getInstance(DraftEditResumeInteractor::class.java),
      targetScope.getInstance(FieldErrorDefaultUiConverter::class.java),
      targetScope.getInstance(ProfessionalAreaSectionUiStateConverter::class.java),
    )
  }

  /**
   * Lookups use the caller's scope as it is, because no scope annotation redirects them.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
