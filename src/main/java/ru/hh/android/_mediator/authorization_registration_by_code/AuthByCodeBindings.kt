package ru.hh.android._mediator.authorization_registration_by_code

import toothpick.config.Module

/**
 * Registers nothing: no class of this feature asks the app scope for its dependencies.
 */
fun Module.bindAuthByCodeDeps() {
}
