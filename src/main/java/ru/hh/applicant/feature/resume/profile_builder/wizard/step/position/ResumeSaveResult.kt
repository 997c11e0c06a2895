package ru.hh.applicant.feature.resume.profile_builder.wizard.step.position

import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors

/** The position step's saving as it ended: no [fullResumeInfoErrors] when it succeeded. */
data class ResumeSaveResult(
    val fullResume: FullResumeInfo,
    val resumeConditions: ResumeConditions,
    val fullResumeInfoErrors: FullResumeInfoErrors?,
    val nextSteps: List<ResumeCompletionStep>,
    val completedStep: String?,
    val properties: AdditionalProperties?,
)
