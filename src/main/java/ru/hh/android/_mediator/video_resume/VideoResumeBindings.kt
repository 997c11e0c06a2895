package ru.hh.android._mediator.video_resume

import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Registers the resume video entry point's mediator: one host for the entry point's scope, which
 * keeps the resume it was opened for.
 */
fun Module.bindVideoResumeDeps() {
    bind<ResumeVideoEntrypointDeps>().toClass<ResumeVideoEntrypointDepsImpl>().singleton()
}
