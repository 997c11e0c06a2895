/*
 * Registers the merge wizard's dependencies in a Toothpick module.
 */
package ru.hh.android._mediator.resume.merge

import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The merge wizard's mediator.
 */
fun Module.bindResumeMergeDeps() {
    // Requests for the interface get ResumeMergeDepsImpl, built by its injected constructor.
    bind<MergeResumesWizardDeps>().toClass<ResumeMergeDepsImpl>()
}
