package about.di

import ru.hh.android._mediator.about.AboutDepsImpl
import ru.hh.shared.feature.about.facade.AboutDeps
import toothpick.config.Module

fun Module.bindAboutDeps() {
    // Anything that injects AboutDeps from this module gets AboutDepsImpl.
    bind(AboutDeps::class.java).to(AboutDepsImpl::class.java)
}
