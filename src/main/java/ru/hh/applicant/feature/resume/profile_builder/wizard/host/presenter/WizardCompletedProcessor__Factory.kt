/*
 * Creates the wizard completion processor for Toothpick from eight dependencies looked up in the
 * given scope: the wizard's params, the navigation view, the edit router, the evaluation list
 * store, the search results, builder and data listener views, and a refreshable. The arguments are
 * positional, so they must follow the processor's constructor order. All five annotation checks
 * return false, so the binding is neither scoped, singleton nor releasable.
 */
package ru.hh.applicant.feature.resume.profile_builder.wizard.host.presenter

import resume.builder.view.Refreshable
import resume.builder.view.ResumeBuilderView
import resume.builder.view.ResumeDataListener
import resume.builder.view.ResumeNavigationView
import resume.builder.view.SearchResultsView
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.feature.resume.profile_builder.container.routing.ResumeProfileEditSmartRouter
import ru.hh.applicant.feature.resume.profile_builder.wizard.SyneVoParams
import toothpick.Factory
import toothpick.Scope

class WizardCompletedProcessor__Factory : Factory<WizardCompletedProcessor> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): WizardCompletedProcessor {
        // The target scope is the given scope, so SyneVoParams and each view must be bound there
        // or in a parent scope.
        val targetScope = getTargetScope(scope)
        return WizardCompletedProcessor(
            targetScope.getInstance(SyneVoParams::class.java),
            targetScope.getInstance(ResumeNavigationView::class.java),
            targetScope.getInstance(ResumeProfileEditSmartRouter::class.java),
            targetScope.getInstance(EvaluationListStore::class.java),
            targetScope.getInstance(SearchResultsView::class.java),
            targetScope.getInstance(ResumeBuilderView::class.java),
            targetScope.getInstance(ResumeDataListener::class.java),
            targetScope.getInstance(Refreshable::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
