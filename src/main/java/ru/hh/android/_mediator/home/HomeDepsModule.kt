package ru.hh.android._mediator.home

import homedeps.HomeDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.install() {
    bind<HomeDeps>().toClass(HomeDepsImpl::class)
    // Singleton, so every consumer resolved through this module shares one publisher instance.
    bind<LifecycleHomeScreenPublisher>().singleton()
}
