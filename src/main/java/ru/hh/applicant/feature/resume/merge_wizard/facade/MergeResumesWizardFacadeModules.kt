/*
 * Supplies the Toothpick modules for the merge wizard from the host dependencies.
 */
package ru.hh.applicant.feature.resume.merge_wizard.facade

import belbenex.MergeResumesWizardModule

import toothpick.config.Module

internal object MergeResumesWizardFacadeModules : (MergeResumesWizardDeps) -> Array<Module> {

    /**
     * Returns a one-element array holding a fresh MergeResumesWizardModule on each call.
     */
    override fun invoke(deps: MergeResumesWizardDeps): Array<Module> = arrayOf(
        MergeResumesWizardModule()
    )
}
