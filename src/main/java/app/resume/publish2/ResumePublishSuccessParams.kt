/*
 * Maps the publication event held by publish-success dialog params to the analytics HhtmContext.
 */
package app.resume.publish2

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams

fun ResumePublishSuccessParams.toHhtmContext(): HhtmContext {
    // With no else branch, this when must cover every ResumePublicationEvent subtype. Only
    // AfterCompletion gets the publication-success context, while the edit and flex cases share
    // the renewal-after-edit context.
    return when (resumePublicationEvent) {
        is ResumePublicationEvent.AfterCompletion -> HhtmContext.RESUME_PUBLICATION_SUCCESS
        is ResumePublicationEvent.AfterFlexCorrection -> HhtmContext.RESUME_RENEWAL_AFTER_EDIT_RESUME
        is ResumePublicationEvent.AfterSimpleEdit -> HhtmContext.RESUME_RENEWAL_AFTER_EDIT_RESUME
        is ResumePublicationEvent.AfterFlexCompletion -> HhtmContext.RESUME_RENEWAL_AFTER_EDIT_RESUME
    }
}
