package ru.hh.applicant.feature.home

import androidx.fragment.app.Fragment
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.home.home.HomeFragment
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor

@InjectConstructor
class HomeApiImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) : HomeApi {

    private val navigation: Screen = HomeNavigation()

    override fun getNavigation(): Screen = navigation

    override fun navigateToHome() {
        rootNavigationDispatcher.navigate(RootNavigation.Root)
    }

    private class HomeNavigation : Screen {
        override fun createFragment(): Fragment = HomeFragment()
    }
}
