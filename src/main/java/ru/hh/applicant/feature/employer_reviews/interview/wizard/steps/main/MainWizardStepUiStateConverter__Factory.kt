/*
 * Toothpick factory for MainWizardStepUiStateConverter, which needs nothing, so createInstance
 * builds it directly; every flag is false, so nothing is cached.
 */
package ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main

import toothpick.Factory
import toothpick.Scope

internal class MainWizardStepUiStateConverter__Factory : Factory<MainWizardStepUiStateConverter> {
    override fun createInstance(scope: Scope): MainWizardStepUiStateConverter {
        val targetScope = getTargetScope(scope)
        return MainWizardStepUiStateConverter()
    }

    /**
     * The scope passed in is used as the target scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
