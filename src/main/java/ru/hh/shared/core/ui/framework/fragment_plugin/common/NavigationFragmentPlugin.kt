package ru.hh.shared.core.ui.framework.fragment_plugin.common

import android.os.Bundle
import android.view.View
import containernav.ContainerScreenNavigation
import navigation.NavigatorHolder
import plugin.FragmentPlugin
import ru.hh.shared.core.ui.framework.navigation.AppRouter

/**
 * A container fragment's own navigation: its first screen once its view exists, and, while it is
 * resumed, the commands of its router (the one [navigationContextProvider] gives its screens)
 * carried out in its container by the nested navigation.
 */
class NavigationFragmentPlugin(
    @Suppress("UNUSED_PARAMETER") navigationContextProvider: () -> AppRouter,
    nestedNavigationProvider: () -> ContainerScreenNavigation,
    private val navigatorHolderProvider: (Class<NavigatorHolder>) -> NavigatorHolder,
) : FragmentPlugin {

    private val nestedNavigation by lazy(nestedNavigationProvider)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = nestedNavigation.showFirstScreen()

    override fun onResume() = navigatorHolderProvider(NavigatorHolder::class.java).setNavigator(nestedNavigation::apply)

    override fun onPause() = navigatorHolderProvider(NavigatorHolder::class.java).removeNavigator()

    /**
     * True when the back press went to a screen of the container.
     */
    fun handleBackPressed(): Boolean = nestedNavigation.back()
}
