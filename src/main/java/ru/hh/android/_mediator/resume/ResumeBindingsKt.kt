/*
 * Registers Toothpick bindings on a Module so that three resume contract interfaces resolve to
 * their mediator implementations whenever this extension is called on the module.
 */
package ru.hh.android._mediator.resume

import resume.wizard.nav.OpenCreateResumeErrorReporter
import resumedeps.ResumeTordeZoDeps
import resumedeps.ResumeRouterSource
import ru.hh.android._mediator.resume.open_create.ResumeOpenCreateDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindResumeDependencies() {
    bind<ResumeRouterSource>().to<ResumeRouterSourceImpl>()
    bind<ResumeTordeZoDeps>().to<ResumeTordeZoDepsImpl>()
    bind<OpenCreateResumeErrorReporter>().to<ResumeOpenCreateDepsImpl>()
}
