package ru.hh.android._mediator.auth

import authdeps.AuthDeps
import authdeps.AuthStorageDeps
import domain.AuthCoreDomainDeps
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The sign-in mediator: the auth core's text comes from the package's config; the sign-in's user,
 * its follow-ups and its client data come from the app, and so does a session to take over; the
 * sign-in screens' ways to sign in and what follows a sign-in, too.
 */
fun Module.bindAuthDeps() {
    bind<AuthCoreDomainDeps>().toClass<AuthCoreDomainDepsImpl>().singleton()
    bind<AuthDeps>().toClass<AuthDepsImpl>().singleton()
    bind<AuthStorageDeps>().toClass<AuthStorageDepsImpl>().singleton()
    bind<ApplicantAuthDeps>().toClass<ApplicantAuthDepsImpl>().singleton()
}
