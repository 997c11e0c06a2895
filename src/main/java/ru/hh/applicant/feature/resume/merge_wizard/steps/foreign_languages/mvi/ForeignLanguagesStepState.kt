package ru.hh.applicant.feature.resume.merge_wizard.steps.foreign_languages.mvi

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.FieldState
import wizardstep.ScreenKeyFactory

/**
 * The fields of the merge wizard's foreign languages step.
 */
data class ForeignLanguagesStepState(
    val languagesFieldState: FieldState,
    val languageListFieldState: FieldState,
) : ScreenKeyFactory() {
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.FOREIGN_LANGUAGES_STEP
}
