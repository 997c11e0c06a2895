/*
 * Toothpick factory for the UI state converter. The converter has no dependencies, so
 * createInstance ignores the scope. With every annotation flag false, each call returns a new
 * converter instead of one the scope keeps.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.converter

import toothpick.Factory
import toothpick.Scope

public class ResumeProfileWizardUiStateConverter__Factory() :
    Factory<ResumeProfileWizardUiStateConverter> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ResumeProfileWizardUiStateConverter =
      ResumeProfileWizardUiStateConverter()
}
