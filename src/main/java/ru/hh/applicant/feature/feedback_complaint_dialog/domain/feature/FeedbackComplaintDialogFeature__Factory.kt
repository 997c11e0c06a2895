/*
 * Lets Toothpick build the dialog feature from the scope it is asked in. The params, the
 * repository and the schedulers are all read from that scope, so `LeaveEmployerFeedbackParams`
 * must be bound there before the first request.
 */
package ru.hh.applicant.feature.feedback_complaint_dialog.domain.feature

import ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.repository.FeedbackComplaintRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class FeedbackComplaintDialogFeature__Factory : Factory<FeedbackComplaintDialogFeature> {
    override fun createInstance(scope: Scope): FeedbackComplaintDialogFeature {
        val targetScope = getTargetScope(scope)
        // No scope or singleton annotation is reported, so every request creates a new feature,
        // which then starts its own load through its bootstrapper.
        return FeedbackComplaintDialogFeature(
            targetScope.getInstance(LeaveEmployerFeedbackParams::class.java),
            targetScope.getInstance(FeedbackComplaintRepository::class.java),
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
