/*
 * Toothpick factory that builds ResumeProfileWizardViewModel by pulling each of its five
 * constructor dependencies from the scope it is given. Every annotation flag returns false, so the
 * view model is not bound to a scope or kept as a singleton, and each createInstance call builds a
 * new one. getTargetScope returns the incoming scope unchanged, so dependencies resolve from the
 * scope that made the request.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.converter.ResumeProfileWizardToScreenConverter
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.converter.ResumeProfileWizardUiStateConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class ResumeProfileWizardViewModel__Factory() : Factory<ResumeProfileWizardViewModel> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ResumeProfileWizardViewModel {
    val targetScope = getTargetScope(scope)
    // Lookups are positional and must follow the view model's constructor parameter order. A type
    // missing from the scope makes getInstance fail before any object is built.
    val param1 = targetScope.getInstance(SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(StackNavContainer::class.java)
    val param3 = targetScope.getInstance(ResumeProfileWizardUiStateConverter::class.java)
    val param4 = targetScope.getInstance(ResumeProfileWizardFeature::class.java)
    val param5 = targetScope.getInstance(ResumeProfileWizardToScreenConverter::class.java)
    // Reordering param1..param5 here only compiles if the types still line up, so constructor
    // changes must be mirrored in this call.
    val resumeProfileWizardViewModel = ResumeProfileWizardViewModel(param1, param2, param3, param4,
        param5)
    return resumeProfileWizardViewModel
  }
}
