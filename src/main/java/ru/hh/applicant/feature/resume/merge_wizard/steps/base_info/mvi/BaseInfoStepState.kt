/*
 * Holds the visibility of each base info field (name, birth date, gender, area, citizenship and
 * work ticket) as one StepFieldsState for the base info step.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.base_info.mvi

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.FieldState
import wizardstep.StepFieldsState

/**
 * The fields of the merge wizard's base info step.
 */
data class BaseInfoStepState(
    val nameFieldState: FieldState,
    val birthDateFieldState: FieldState,
    val genderFieldState: FieldState,
    val areaFieldState: FieldState,
    val citizenshipFieldState: FieldState,
    val workTicketFieldState: FieldState,
) : StepFieldsState() {
    /**
     * Stays BASE_INFO_STEP whatever the field values are; MergeResumesWizardStepsStatesGrabber
     * builds this state only for that step.
     */
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.BASE_INFO_STEP
}
