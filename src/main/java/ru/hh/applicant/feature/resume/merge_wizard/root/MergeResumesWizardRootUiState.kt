package ru.hh.applicant.feature.resume.merge_wizard.root

/**
 * The merge wizard's toolbar: the loader, the close button in place of back (on the deletion step,
 * which also ends the wizard), the step's title and the progress over [stepsCount] steps.
 */
internal data class MergeResumesWizardRootUiState(
    val isLoading: Boolean,
    val isCloseVisible: Boolean,
    val isLastStep: Boolean,
    val title: String,
    val isSkippable: Boolean,
    val stepsCount: Int,
    val progress: Int,
)
