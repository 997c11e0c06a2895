package ru.hh.android._mediator.auth_phone_verification

import toothpick.config.Module

/**
 * Registers nothing: no class of this feature asks the app scope for its dependencies.
 */
fun Module.bindAuthPhoneVerificationDeps() {
}
