/*
 * Adds Toothpick bindings: NavigationHomeDeps resolves to NavigationHomeDepsImpl, and
 * LifecycleHomeScreenPublisher is one singleton.
 */
package ru.hh.android._mediator.home

import homedeps.NavigationHomeDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindHomeDeps() {
    bind<NavigationHomeDeps>().toClass(NavigationHomeDepsImpl::class)
    bind<LifecycleHomeScreenPublisher>().singleton()
}
