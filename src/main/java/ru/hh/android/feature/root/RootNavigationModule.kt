package ru.hh.android.feature.root

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The root's navigation: one dispatcher for the whole app, so what a feature opens reaches the
 * root screen that observes it, and the root's router, whose navigator is the root Activity.
 */
class RootNavigationModule : Module() {
    init {
        bind<RootNavigationDispatcher>().singleton()
        bind<AppRouter>().toInstance(AppRouter())
    }
}
