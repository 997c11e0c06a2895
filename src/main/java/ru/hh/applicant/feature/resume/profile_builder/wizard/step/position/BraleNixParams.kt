package ru.hh.applicant.feature.resume.profile_builder.wizard.step.position

import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo

/** What the position step opens with: its step of the wizard and how it applies a position. */
data class BraleNixParams(
    val stepInfo: WizardStepInfo,
    val mode: BraleNixMode,
)
