/*
 * Binds the profile feature's ProfileDependencies to ApplicantProfileDepsImpl in a Toothpick
 * module.
 */
package ru.hh.android._mediator.profile

import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The profile's mediator.
 */
fun Module.bindProfileDeps() {
    bind<ProfileDependencies>().toClass<ApplicantProfileDepsImpl>()
}
