package resumeinteractor

import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions

/** The resume was saved as step [completedStep]; [nextSteps] are the wizard's steps the server gives after it. */
data class ResumeUpdateNews(
    val resumeWithConditions: ResumeWithConditions,
    val nextSteps: List<ResumeCompletionStep>,
    val completedStep: String?,
    val additionalProperties: AdditionalProperties?,
) : ResumeInteractorNews
