/*
 * Holds whether the driving step's licence field is shown; the grabber shows it when some resume
 * lists licence types.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.driver_info.mvi

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.FieldState
import wizardstep.StepFieldsState

/**
 * The fields of the merge wizard's driving step.
 */
data class DriverInfoStepState(
    val driverLicenseFieldState: FieldState,
) : StepFieldsState() {
    /**
     * Stays DRIVER_INFO_STEP whatever the field value is.
     */
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.DRIVER_INFO_STEP
}
