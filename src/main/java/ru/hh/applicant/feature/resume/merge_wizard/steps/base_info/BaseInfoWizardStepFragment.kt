package ru.hh.applicant.feature.resume.merge_wizard.steps.base_info

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepFragment

/**
 * The merge wizard's base info (name, birth date, area, citizenship) step.
 */
class BaseInfoWizardStepFragment : MergeResumesWizardStepFragment() {

    override val step: MergeResumesWizardStep = MergeResumesWizardStep.BASE_INFO_STEP

    companion object {
        fun create(): BaseInfoWizardStepFragment = BaseInfoWizardStepFragment()
    }
}
