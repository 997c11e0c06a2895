/*
 * Toothpick factory for the main step's view model. It passes by name the schedulers, the main
 * step feature, the BelnoTiaFacade as deps and the UI state converter, all from the requesting
 * scope. Nothing marks the view model as a singleton, so each getInstance builds a new one with
 * its own converter, while the feature stays the wizard's single instance.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main

import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.facade.BelnoTiaFacade
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class MainWizardStepViewModel__Factory : Factory<MainWizardStepViewModel> {
    override fun createInstance(scope: Scope): MainWizardStepViewModel {
        val targetScope = getTargetScope(scope)
        return MainWizardStepViewModel(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            feature = targetScope.getInstance(MainWizardStepFeature::class.java),
            deps = targetScope.getInstance(BelnoTiaFacade::class.java),
            uiStepStateConverter = targetScope.getInstance(MainWizardStepUiStateConverter::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
