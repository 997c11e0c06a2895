/*
 * Lets Toothpick build the dialog's view model from the scope it is asked in. The schedulers,
 * params, `FeedbackComplaintDeps`, the dialog feature, the UI converter and the analytics are all
 * taken from that scope. The fragment's module binds the view model as a singleton there, so this
 * runs once per open dialog scope.
 */
package ru.hh.applicant.feature.feedback_complaint_dialog.presentation.feedback_complaint

import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams
import ru.hh.applicant.feature.feedback_complaint_dialog.facade.FeedbackComplaintDeps
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.feature.FeedbackComplaintDialogFeature
import ru.hh.applicant.feature.feedback_complaint_dialog.presentation.feedback_complaint.converter.FeedbackComplaintUiConverter
import ru.hh.applicant.feature.feedback_complaint_dialog.analytics.FeedbackComplaintAnalytics
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class FeedbackComplaintDialogViewModel__Factory : Factory<FeedbackComplaintDialogViewModel> {
    override fun createInstance(scope: Scope): FeedbackComplaintDialogViewModel {
        val targetScope = getTargetScope(scope)
        // Argument order must match the view model's constructor. `FeedbackComplaintDeps` has to
        // be bound in a parent scope, since the dialog's own module binds only the params and the
        // view model.
        return FeedbackComplaintDialogViewModel(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(LeaveEmployerFeedbackParams::class.java),
            targetScope.getInstance(FeedbackComplaintDeps::class.java),
            targetScope.getInstance(FeedbackComplaintDialogFeature::class.java),
            targetScope.getInstance(FeedbackComplaintUiConverter::class.java),
            targetScope.getInstance(FeedbackComplaintAnalytics::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
