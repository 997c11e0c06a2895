package ru.hh.applicant.feature.resume.merge_wizard.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The resume merge wizard: its dependencies are the app's MergeResumesWizardDeps.
 */
internal class MergeResumesWizardFacade : FeatureFacade<MergeResumesWizardDeps, MergeResumesWizardApi>(
    dependenciesClass = MergeResumesWizardDeps::class.java, apiClass = MergeResumesWizardApi::class.java,
    scopeName = "MergeResumesWizardScope", modulesProvider = MergeResumesWizardFacadeModules,
)
