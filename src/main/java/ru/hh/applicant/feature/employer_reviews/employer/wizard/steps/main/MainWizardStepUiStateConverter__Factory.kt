/*
 * Toothpick factory that builds the main step's UI state converter with the ResourceSource from
 * the requesting scope; no flag is set, so each request gets a new converter.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class MainWizardStepUiStateConverter__Factory : Factory<MainWizardStepUiStateConverter> {
    override fun createInstance(scope: Scope): MainWizardStepUiStateConverter =
        MainWizardStepUiStateConverter(getTargetScope(scope).getInstance(ResourceSource::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
