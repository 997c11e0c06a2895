package ru.hh.applicant.feature.resume.merge_wizard.feature

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.MergeResumesWizardStepFeature
import toothpick.InjectConstructor

/**
 * The features of the merge wizard's steps, one a step, living as long as the wizard.
 */
@InjectConstructor
class StepFeaturesListProvider {

    private val features: Map<MergeResumesWizardStep, MergeResumesWizardStepFeature> =
        MergeResumesWizardStep.values().associateWith { MergeResumesWizardStepFeature(it) }

    fun getStepFeatures(): List<MergeResumesWizardStepFeature> = features.values.toList()

    fun getStepFeature(step: MergeResumesWizardStep): MergeResumesWizardStepFeature = features.getValue(step)
}
