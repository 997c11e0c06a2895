package ru.hh.applicant.feature.resume.profile_builder.wizard.step.experience

import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo

/**
 * The work places' step of the wizard: the step it shows.
 */
data class ExperienceStepParams(
    val stepInfo: WizardStepInfo,
)
