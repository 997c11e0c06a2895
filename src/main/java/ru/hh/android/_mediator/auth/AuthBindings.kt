package ru.hh.android._mediator.auth

import domain.AuthCoreDomainDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The sign-in mediator: the auth core's text comes from the package's config.
 */
fun Module.bindAuthDeps() {
    bind<AuthCoreDomainDeps>().toClass<AuthCoreDomainDepsImpl>().singleton()
}
