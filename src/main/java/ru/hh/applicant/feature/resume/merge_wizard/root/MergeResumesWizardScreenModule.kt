package ru.hh.applicant.feature.resume.merge_wizard.root

import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesStepsFeaturesBinder
import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature
import ru.hh.applicant.feature.resume.merge_wizard.feature.StepFeaturesListProvider
import ru.hh.applicant.feature.resume.merge_wizard.holder.MergeResumesWizardHolderViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind
import mergenav.MergeResumesWizardNavigator
import wizardrouter.MergeResumesWizardNavigatorImpl

/**
 * One run of the merge wizard: its feature, its steps' features, their navigation and the root's
 * and the holder's view models, one of each.
 */
internal class MergeResumesWizardScreenModule : Module() {

    init {
        bind<MergeResumesWizardFeature>().singleton()
        bind<StepFeaturesListProvider>().singleton()
        bind<MergeResumesStepsFeaturesBinder>().singleton()
        val navigator = MergeResumesWizardNavigatorImpl()
        bind<MergeResumesWizardNavigatorImpl>().toInstance(navigator)
        bind<MergeResumesWizardNavigator>().toInstance(navigator)
        bind<MergeResumesWizardRootViewModel>().singleton()
        bind<MergeResumesWizardHolderViewModel>().singleton()
    }
}
