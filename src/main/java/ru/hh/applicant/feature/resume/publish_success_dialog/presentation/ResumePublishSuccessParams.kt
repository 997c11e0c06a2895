package ru.hh.applicant.feature.resume.publish_success_dialog.presentation

import java.io.Serializable
import ru.hh.applicant.core.model.resume.ResumePublicationEvent

/**
 * What the dialog after a resume's publication is about: the event that published it.
 */
data class ResumePublishSuccessParams(
    val resumePublicationEvent: ResumePublicationEvent,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
