package navigation

import ru.hh.shared.core.ui.framework.navigation.NavigationCommand

/**
 * Where a screen sets the navigator that carries out its router's commands while it is shown.
 */
interface NavigatorHolder {

    fun setNavigator(navigator: (NavigationCommand) -> Unit)

    fun removeNavigator()
}
