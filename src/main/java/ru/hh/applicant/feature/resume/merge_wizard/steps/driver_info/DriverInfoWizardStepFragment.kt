/*
 * The driving step's screen. Layout, state and clicks all come from
 * MergeResumesWizardStepFragment, and this class only names its step.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.driver_info

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepFragment

/**
 * The merge wizard's driving (licence types, own vehicle) step.
 */
class DriverInfoWizardStepFragment : MergeResumesWizardStepFragment() {

    /**
     * Makes the base class use the DRIVER_INFO_STEP feature.
     */
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.DRIVER_INFO_STEP

    /**
     * create takes no arguments, since the step is fixed by the class.
     */
    companion object {
        fun create(): DriverInfoWizardStepFragment = DriverInfoWizardStepFragment()
    }
}
