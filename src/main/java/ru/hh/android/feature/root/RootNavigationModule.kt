package ru.hh.android.feature.root

import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The root's navigation: one dispatcher for the whole app, so what a feature opens reaches the
 * root screen that observes it.
 */
class RootNavigationModule : Module() {
    init {
        bind<RootNavigationDispatcher>().singleton()
    }
}
