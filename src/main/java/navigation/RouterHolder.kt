package navigation

import ru.hh.shared.core.ui.framework.navigation.AppRouter
import ru.hh.shared.core.ui.framework.navigation.NavigationCommand

/**
 * A router and the holder of its navigator, bound side by side in a screen's scope: the screens
 * navigate with [router], the hosting screen sets its navigator through [navigatorHolder].
 */
class RouterHolder private constructor(val router: AppRouter) {

    val navigatorHolder: NavigatorHolder = object : NavigatorHolder {
        override fun setNavigator(navigator: (NavigationCommand) -> Unit) = router.setNavigator(navigator)

        override fun removeNavigator() = router.removeNavigator()
    }

    companion object {
        fun of(router: AppRouter): RouterHolder = RouterHolder(router)
    }
}
