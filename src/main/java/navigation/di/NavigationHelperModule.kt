/*
 * Toothpick module that binds NextNavigationHelper as a singleton in the scopes that install it.
 */
package navigation.di

import ru.hh.shared.core.next_navigation_helper.NextNavigationHelper
import toothpick.config.Module
import toothpick.ktp.binding.bind

class NavigationHelperModule : Module() {

    init {
        bind<NextNavigationHelper>().singleton()
    }

}
