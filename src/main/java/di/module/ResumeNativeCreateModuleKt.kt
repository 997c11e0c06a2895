package di.module

import synevo.SyneVoNavigator
import ru.hh.android._mediator.resume.native_create.ResumeNativeCreateDepsImpl
import toothpick.config.Module

fun Module.bindResumeNativeCreateDeps() {
    // Every SyneVoNavigator injected from this module resolves to
    // ResumeNativeCreateDepsImpl.
    bind(SyneVoNavigator::class.java).to(ResumeNativeCreateDepsImpl::class.java)
}
