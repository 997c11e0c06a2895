/*
 * The relocation step's screen. Layout, state and clicks come from MergeResumesWizardStepFragment,
 * and this class only names its step.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.relocation

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepFragment

/**
 * The merge wizard's relocation step.
 */
class RelocationWizardStepFragment : MergeResumesWizardStepFragment() {

    /**
     * Makes the base class use the RELOCATION_STEP feature.
     */
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.RELOCATION_STEP

    /**
     * create takes no arguments, since the step is fixed by the class.
     */
    companion object {
        fun create(): RelocationWizardStepFragment = RelocationWizardStepFragment()
    }
}
