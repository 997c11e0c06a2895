package ru.hh.android._mediator.resume.merge

import toothpick.config.Module

/**
 * Registers the merge wizard's mediator for MergeResumesWizardDeps once one is in the build; none is yet, so nothing is
 * bound.
 */
fun Module.bindResumeMergeDeps() {
}
