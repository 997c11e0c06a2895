/*
 * Two visibilities for the foreign languages step. The grabber sets the first from every loaded
 * resume and the list's from the picked resume alone.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.foreign_languages.mvi

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.FieldState
import wizardstep.StepFieldsState

/**
 * The fields of the merge wizard's foreign languages step.
 */
data class ForeignLanguagesStepState(
    val languagesFieldState: FieldState,
    val languageListFieldState: FieldState,
) : StepFieldsState() {
    /**
     * Stays FOREIGN_LANGUAGES_STEP whatever the field values are.
     */
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.FOREIGN_LANGUAGES_STEP
}
