package ru.hh.applicant.feature.resume.profile_builder.wizard.step

import java.io.Serializable
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.logic.model.SyneVoType

/**
 * The wizard's step that a section of the resume builder is shown in; a section edited outside the wizard has none.
 * [conditions] are those of the resume's fields; [resume] is the resume as the step opens, [type] what the wizard
 * is run for, and [nextSteps] the steps that the server gave after the one before.
 */
data class WizardStepInfo(
    val step: ResumeCompletionStep?,
    val conditions: ResumeConditions = ResumeConditions.empty,
    val resume: FullResumeInfo = FullResumeInfo.Empty,
    val type: SyneVoType = SyneVoType.Creation,
    val nextSteps: List<ResumeCompletionStep> = emptyList(),
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
