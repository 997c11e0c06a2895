/*
 * The native language step's screen. Layout, state and clicks come from
 * MergeResumesWizardStepFragment, and this class only names its step.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.language

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepFragment

/**
 * The merge wizard's native language step.
 */
class LanguageWizardStepFragment : MergeResumesWizardStepFragment() {

    /**
     * Makes the base class use the LANGUAGE_STEP feature.
     */
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.LANGUAGE_STEP

    /**
     * create takes no arguments, since the step is fixed by the class.
     */
    companion object {
        fun create(): LanguageWizardStepFragment = LanguageWizardStepFragment()
    }
}
