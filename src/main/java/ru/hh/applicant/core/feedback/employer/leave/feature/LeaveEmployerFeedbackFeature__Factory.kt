/*
 * Builds a LeaveEmployerFeedbackFeature for Toothpick from the EvaluationListStore and
 * SchedulersProvider it resolves in the given scope. All five flags return false, so nothing marks
 * the feature as scoped, singleton or releasable.
 */
package ru.hh.applicant.core.feedback.employer.leave.feature

import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class LeaveEmployerFeedbackFeature__Factory : Factory<LeaveEmployerFeedbackFeature> {
    override fun createInstance(scope: Scope): LeaveEmployerFeedbackFeature {
        val targetScope = getTargetScope(scope)
        // The arguments are positional and follow the constructor: the store first, then the
        // schedulers.
        return LeaveEmployerFeedbackFeature(
            targetScope.getInstance(EvaluationListStore::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
