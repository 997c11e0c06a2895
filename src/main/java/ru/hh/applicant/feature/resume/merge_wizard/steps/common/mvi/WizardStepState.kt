package ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi

/**
 * Where a merge wizard step asks the wizard to go: on to the next step, back to the previous one,
 * or out of the wizard.
 */
sealed class WizardStepState {
    object Next : WizardStepState()
    object Back : WizardStepState()
    object Exit : WizardStepState()
}
