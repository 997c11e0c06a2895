package ru.hh.applicant.core.model.resume

import java.io.Serializable
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * How a resume came to be published: after it was completed, after a flexible completion (with
 * where that flow started), after a flexible correction, or after a simple edit.
 */
sealed class ResumePublicationEvent : Serializable {

    abstract val resume: FullResumeInfo

    data class AfterCompletion(override val resume: FullResumeInfo) : ResumePublicationEvent()

    data class AfterFlexCompletion(override val resume: FullResumeInfo, val origin: SyneVoOrigin) : ResumePublicationEvent()

    data class AfterFlexCorrection(override val resume: FullResumeInfo) : ResumePublicationEvent()

    data class AfterSimpleEdit(override val resume: FullResumeInfo) : ResumePublicationEvent()
}
