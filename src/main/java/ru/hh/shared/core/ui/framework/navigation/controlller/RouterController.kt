package ru.hh.shared.core.ui.framework.navigation.controlller

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import toothpick.config.Module

/**
 * The router of the screens a fragment holds among its children. It is bound in the config's
 * scope under the config's name; its commands reach the navigator while the fragment is resumed.
 * A fragment without children (not restored) starts on the config's initial screen.
 */
class RouterController(private val fragment: Fragment, private val config: NavConfig) {

    val router = AppRouter()

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> router.setNavigator(config.navigator)
            Lifecycle.Event.ON_PAUSE -> router.removeNavigator()
            else -> Unit
        }
    }

    init {
        config.scope().installModules(
            Module().apply { bind(AppRouter::class.java).withName(config.name).toInstance(router) }
        )
        fragment.lifecycle.addObserver(lifecycleObserver)
        if (fragment.childFragmentManager.fragments.isEmpty()) {
            router.replace(config.initialScreen().screen)
        }
    }

    /**
     * True when back went to the previous screen; false on the first screen, after onExit ran.
     */
    fun onBackPressed(): Boolean {
        val fragmentManager = fragment.childFragmentManager
        return if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            true
        } else {
            config.onExit()
            false
        }
    }

    fun destroy() {
        router.removeNavigator()
        fragment.lifecycle.removeObserver(lifecycleObserver)
    }
}
