/*
 * Turns the wizard feature state into the root screen's UI state. It derives the flags, the title
 * and the progress numbers from the current step and the list of steps.
 */
package ru.hh.applicant.feature.resume.merge_wizard.root

import mergewizardres.StringResIds
import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
internal class MergeResumesWizardRootUiStateConverter(
  private val resourceSource: ResourceSource,
) {
  /**
   * Both booleans are true only on the delete step. The last value is the step's index plus one
   * when skippable. For example, with step index 2 of 4, it is 3 if skippable and 2 if not. A step
   * missing from the list gives -1 or 0.
   */
  fun toUiState(state: MergeResumesWizardFeature.State): MergeResumesWizardRootUiState {
    return MergeResumesWizardRootUiState(
        state.isLoading,
        state.step == MergeResumesWizardStep.DELETE_RESUME_STEP,
        state.step == MergeResumesWizardStep.DELETE_RESUME_STEP,
        state.step.titleForStep(),
        state.isSkippable,
        state.steps.size,
        (state.steps.indexOf(state.step) + state.isSkippable.toInt())
    )
  }

  /**
   * Only the delete step has its own title; every other step shows the base-info title.
   */
  private fun MergeResumesWizardStep.titleForStep(): String {
    val titleRes = when (this) {
      MergeResumesWizardStep.DELETE_RESUME_STEP -> StringResIds.delete_step_title
      else -> StringResIds.base_info_step_title
    }
    return resourceSource.getString(titleRes)
  }

  private fun Boolean.toInt(): Int {
    return if (this) 1 else 0
  }
}
