/*
 * Lets Toothpick create ExperienceEmptyWorkSectionPresenter. Each call of createInstance builds a
 * new presenter, resolving its four constructor arguments from the scope it is handed, which
 * getTargetScope returns as is. Every annotation flag returns false, so the presenter is not held
 * as a scoped, singleton or releasable instance.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.empty_experience.presenter

import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import toothpick.Factory
import toothpick.Scope

class ExperienceEmptyWorkSectionPresenter__Factory : Factory<ExperienceEmptyWorkSectionPresenter> {
  override fun createInstance(scope: Scope): ExperienceEmptyWorkSectionPresenter {
    val targetScope = getTargetScope(scope)
    // Arguments follow the constructor's order: navigation view, conditions, interactor, error
    // converter.
    return ExperienceEmptyWorkSectionPresenter(
      targetScope.getInstance(ResumeNavigationView::class.java),
      targetScope.getInstance(ResumeConditions::class.java),
      targetScope.getInstance(DraftEditResumeInteractor::class.java),
      targetScope.getInstance(FieldErrorDefaultUiConverter::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
