/*
 * Wires the resume list feature's contract interfaces to mediator implementations in a Toothpick
 * Module. The legacy list dependency is kept in a separate extension. Nothing here creates
 * objects; the container does that when the bound interfaces are injected.
 */
package ru.hh.android._mediator.resume.list

import resume.contracts.GartaTraSource
import resume.contracts.ResumeActions
import resume.contracts.ResumeAuthNavigator
import resume.contracts.ResumeFlags
import resume.contracts.ResumeListSource
import resume.contracts.ResumeResultSource
import resume.contracts.ResumeRouter
import resume.contracts.ResumeScreenState
import resumelistold.ResumeListDepsOld
import resumeservicesapi.TordeZoDeps
import resumeservicesapi.SkillsVerificationsDeps
import ru.hh.android._mediator.resume.list.deps.ResumeListTordeZoDepsImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListCommonDepsImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListProfileDepsImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListResultRouterSourceImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListResumeDepsImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListResumeRouterSourceImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListRouterSourceImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListSkillsVerificationsDepsImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListUiModelsDepsImpl
import ru.hh.android._mediator.resume.list.deps.ResumeListUserDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Each line maps one interface to one class, so several interfaces may share a class, and changing
 * a target affects every injection point of that interface.
 */
fun Module.bindResumeListDependencies() {
    bind<ResumeFlags>().to<ResumeListCommonDepsImpl>()
    bind<ResumeAuthNavigator>().to<ResumeListRouterSourceImpl>()
    bind<ResumeRouter>().to<ResumeListResumeRouterSourceImpl>()
    bind<ResumeResultSource>().to<ResumeListResultRouterSourceImpl>()
    bind<TordeZoDeps>().to<ResumeListTordeZoDepsImpl>()
    // The di-package TordeZoDeps is a different type with the same simple name, so it needs its
    // own line even though it points at the same class.
    bind<di.TordeZoDeps>().to<ResumeListTordeZoDepsImpl>()
    bind<SkillsVerificationsDeps>().to<ResumeListSkillsVerificationsDepsImpl>()
    bind<ResumeScreenState>().to<ResumeListProfileDepsImpl>()
    bind<ResumeActions>().to<ResumeListResumeDepsImpl>()
    bind<GartaTraSource>().to<ResumeListUserDepsImpl>()
    bind<ResumeListSource>().to<ResumeListUiModelsDepsImpl>()
}

/**
 * bindResumeListDependencies does not call this, so a module gets the old list deps only by
 * calling this as well.
 */
fun Module.bindResumeListLegacyDependencies() {
    bind<ResumeListDepsOld>().to<ResumeListDepsOldImpl>()
}
