/*
 * The foreign languages step's screen. Layout, state and clicks come from
 * MergeResumesWizardStepFragment, and this class only names its step.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.foreign_languages

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepFragment

/**
 * The merge wizard's foreign languages step.
 */
class ForeignLanguageWizardStepFragment : MergeResumesWizardStepFragment() {

    /**
     * Makes the base class use the FOREIGN_LANGUAGES_STEP feature.
     */
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.FOREIGN_LANGUAGES_STEP

    /**
     * create takes no arguments, since the step is fixed by the class.
     */
    companion object {
        fun create(): ForeignLanguageWizardStepFragment = ForeignLanguageWizardStepFragment()
    }
}
