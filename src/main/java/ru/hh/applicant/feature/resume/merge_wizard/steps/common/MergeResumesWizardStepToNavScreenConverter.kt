/*
 * Maps each MergeResumesWizardStep value to the Screen2 object that shows that step, one screen
 * object per step.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.common

import ru.hh.applicant.feature.resume.merge_wizard.root.BaseInfoStepNavScreen
import ru.hh.applicant.feature.resume.merge_wizard.root.DeleteResumeStepNavScreen
import ru.hh.applicant.feature.resume.merge_wizard.root.DriverInfoStepNavScreen
import ru.hh.applicant.feature.resume.merge_wizard.root.ForeignLanguagesStepNavScreen
import ru.hh.applicant.feature.resume.merge_wizard.root.LanguageStepNavScreen
import ru.hh.applicant.feature.resume.merge_wizard.root.RelocationStepNavScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

/**
 * The screen of each merge wizard step.
 */
@InjectConstructor
class MergeResumesWizardStepToNavScreenConverter {

    /**
     * This when is an expression with no else branch, so it must cover every enum value. Adding a
     * step fails to compile until the new step gets a screen here.
     */
    fun convert(step: MergeResumesWizardStep): Screen2 = when (step) {
        MergeResumesWizardStep.BASE_INFO_STEP -> BaseInfoStepNavScreen
        MergeResumesWizardStep.RELOCATION_STEP -> RelocationStepNavScreen
        MergeResumesWizardStep.LANGUAGE_STEP -> LanguageStepNavScreen
        MergeResumesWizardStep.FOREIGN_LANGUAGES_STEP -> ForeignLanguagesStepNavScreen
        MergeResumesWizardStep.DRIVER_INFO_STEP -> DriverInfoStepNavScreen
        MergeResumesWizardStep.DELETE_RESUME_STEP -> DeleteResumeStepNavScreen
    }
}
