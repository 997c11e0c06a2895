package ru.hh.android._mediator.work_near

import toothpick.config.Module

/**
 * Registers nothing: no class asks the app scope for a work-near dependency, and the work-near feature is not in the build
 * (its location projection repository is bound in MediatorBindingsModule).
 */
fun Module.bindWorkNearDeps() {
}
