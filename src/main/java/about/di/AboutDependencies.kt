package about.di

import ru.hh.android._mediator.about.AboutDepsImpl
import ru.hh.shared.feature.about.facade.AboutFacade
import toothpick.config.Module

fun Module.bindAboutDeps() {
    // Anything that injects AboutFacade from this module gets AboutDepsImpl.
    bind(AboutFacade::class.java).to(AboutDepsImpl::class.java)
}
