package ru.hh.android._mediator.profile

import toothpick.config.Module

/**
 * Registers the profile's mediator (ApplicantProfileDepsImpl) for ProfileDependencies once it is in
 * the build; it is not yet, so nothing is bound.
 */
fun Module.bindProfileDeps() {
}
