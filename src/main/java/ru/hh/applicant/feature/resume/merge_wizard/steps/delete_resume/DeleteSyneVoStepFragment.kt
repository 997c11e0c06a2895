/*
 * The deletion step's screen. It reuses the base step fragment's layout and its subscription to
 * state changes. Each resume is drawn as a checkbox whose check comes from the wizard feature's
 * resumesToDelete, not from the step's single selection.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.delete_resume

import android.view.View
import android.widget.CheckBox
import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepFragment
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.MergeResumesWizardStepFeature

/**
 * The merge wizard's last step: the resumes to delete once the data is merged, each one checked
 * or not.
 */
class DeleteSyneVoStepFragment : MergeResumesWizardStepFragment() {

    /**
     * Picks the DELETE_RESUME_STEP feature, which supplies the items to show.
     */
    override val step: MergeResumesWizardStep = MergeResumesWizardStep.DELETE_RESUME_STEP

    override fun createItemView(
        item: MergeResumesWizardStepFeature.Item,
        stepState: MergeResumesWizardStepFeature.State,
        wizardState: MergeResumesWizardFeature.State,
    ): View =
        CheckBox(requireContext()).apply {
            // drop(1) leaves out the first step value; for example, values ["x", "y"] show as the
            // title followed by "y".
            text = (listOf(item.title) + item.values.drop(1)).joinToString("\n")
            // Because this reads the wizard feature's set and not selectedResumeId, several
            // resumes can be checked at once.
            isChecked = item.resumeId in wizardState.resumesToDelete
            // The toggle goes to the wizard feature. The base class also watches wizardFeature, so
            // the list redraws with the new checks.
            setOnClickListener { wizardFeature.accept(MergeResumesWizardFeature.Wish.ToggleResumeToDelete(item.resumeId)) }
        }

    /**
     * create takes no arguments; the step comes from the class itself.
     */
    companion object {
        fun create(): DeleteSyneVoStepFragment = DeleteSyneVoStepFragment()
    }
}
