/*
 * Toothpick factory for ObnoVexWizardApi: resolves the main-step feature, the draft repository and
 * the schedulers from the target scope and passes them by name. No flags are set, so the factory
 * itself keeps no API instance.
 */
package ru.hh.applicant.feature.employer_reviews.interview.wizard.facade

import obnovex.ObnoVexDraftRepository
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.mvi.MainWizardStepFeature
import toothpick.Factory
import toothpick.Scope

class ObnoVexWizardApi__Factory : Factory<ObnoVexWizardApi> {
    override fun createInstance(scope: Scope): ObnoVexWizardApi {
        val targetScope = getTargetScope(scope)
        // Taking MainWizardStepFeature from this scope is what ties the API to the state the
        // wizard screen edits, when both use the wizard facade's scope.
        return ObnoVexWizardApi(
            feature = targetScope.getInstance(MainWizardStepFeature::class.java),
            repository = targetScope.getInstance(ObnoVexDraftRepository::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
