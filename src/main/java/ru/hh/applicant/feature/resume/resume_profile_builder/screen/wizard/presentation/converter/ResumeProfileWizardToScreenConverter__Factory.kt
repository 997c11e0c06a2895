/*
 * Toothpick factory for ResumeProfileWizardToScreenConverter. It fetches the wizard feature and a
 * ResourceSource from the given scope and passes them to the constructor in that order. All
 * annotation flags are false, so each call builds a new converter, which also reads the default
 * position title again.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.converter

import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

public class ResumeProfileWizardToScreenConverter__Factory() :
    Factory<ResumeProfileWizardToScreenConverter> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ResumeProfileWizardToScreenConverter {
    val targetScope = getTargetScope(scope)
    // Must come from the same scope as the view model's feature so that screen choices reflect
    // that wizard's state.
    val param1 = targetScope.getInstance(ResumeProfileWizardFeature::class.java)
    val param2 = targetScope.getInstance(ResourceSource::class.java)
    val resumeProfileWizardToScreenConverter =
        ResumeProfileWizardToScreenConverter(param1, param2)
    return resumeProfileWizardToScreenConverter
  }
}
