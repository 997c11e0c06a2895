/*
 * Toothpick factory that builds RatingsWizardStepUiStateConverter, resolving its ResourceSource
 * from the target scope; every annotation flag is false, so the factory keeps no instance of its
 * own.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class RatingsWizardStepUiStateConverter__Factory : Factory<RatingsWizardStepUiStateConverter> {
    override fun createInstance(scope: Scope): RatingsWizardStepUiStateConverter =
        RatingsWizardStepUiStateConverter(getTargetScope(scope).getInstance(ResourceSource::class.java))

    /**
     * The scope passed in is used as is, so ResourceSource must be reachable from the caller's
     * scope or its parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
