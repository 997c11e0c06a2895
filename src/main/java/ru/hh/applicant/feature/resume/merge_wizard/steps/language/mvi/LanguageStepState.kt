/*
 * Holds whether the native language field is shown; the grabber shows it when some resume has a
 * native-level language.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.language.mvi

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.FieldState
import wizardstep.StepFieldsState

/**
 * The fields of the merge wizard's native language step.
 */
data class LanguageStepState(
    val languageFieldState: FieldState,
) : StepFieldsState() {
    /**
     * Stays LANGUAGE_STEP whatever the field value is.
     */
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.LANGUAGE_STEP
}
