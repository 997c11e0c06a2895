package ru.hh.applicant.feature.resume.merge_wizard.steps.relocation.mvi

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.FieldState
import wizardstep.ScreenKeyFactory

/**
 * The fields of the merge wizard's relocation step.
 */
data class RelocationStepState(
    val relocationFieldState: FieldState,
) : ScreenKeyFactory() {
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.RELOCATION_STEP
}
