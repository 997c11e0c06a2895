package ru.hh.applicant.feature.resume.profile_builder.di

import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo

/**
 * The resume's edit screen as it is opened: in the wizard's step [stepInfo], or from the profile when none.
 */
data class EditProfileParams(
    val stepInfo: WizardStepInfo?,
)
