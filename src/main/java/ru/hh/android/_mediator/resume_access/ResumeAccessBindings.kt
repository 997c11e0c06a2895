/*
 * Binds ResumeAccessDeps to ResumeAccessDepsImpl in the module it extends, so a request for the
 * interface builds that class.
 */
package ru.hh.android._mediator.resume_access

import ru.hh.applicant.feature.resume_access.facade.ResumeAccessDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The resume access feature's mediator.
 */
fun Module.bindResumeAccessDeps() {
    bind<ResumeAccessDeps>().toClass<ResumeAccessDepsImpl>()
}
