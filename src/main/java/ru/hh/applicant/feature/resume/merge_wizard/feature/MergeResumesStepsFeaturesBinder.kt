/*
 * Feeds the wizard feature's loaded resumes to every step's feature. For each step feature from
 * StepFeaturesListProvider, bind connects the wizard feature's states to that feature and turns
 * each state into a SetResumes wish.
 */
package ru.hh.applicant.feature.resume.merge_wizard.feature

import com.badoo.binder.Binder
import com.badoo.binder.using
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.MergeResumesWizardStepFeature
import toothpick.InjectConstructor

/**
 * Hands the resumes the wizard loaded to every step's feature.
 */
@InjectConstructor
class MergeResumesStepsFeaturesBinder(
    private val feature: MergeResumesWizardFeature,
    private val stepFeaturesListProvider: StepFeaturesListProvider,
) {

    /**
     * The connections last as long as the binder passed in.
     */
    fun bind(binder: Binder) {
        stepFeaturesListProvider.getStepFeatures().forEach { stepFeature ->
            binder.bind((feature to stepFeature) using { state: MergeResumesWizardFeature.State ->
                MergeResumesWizardStepFeature.Wish.SetResumes(state.resumes)
            })
        }
    }
}
