/*
 * Holds whether the relocation field is shown; the grabber shows it when any resume has a non-null
 * relocation.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.relocation.mvi

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.FieldState
import wizardstep.StepFieldsState

/**
 * The fields of the merge wizard's relocation step.
 */
data class RelocationStepState(
    val relocationFieldState: FieldState,
) : StepFieldsState() {
    /**
     * Stays RELOCATION_STEP whatever the field value is.
     */
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.RELOCATION_STEP
}
