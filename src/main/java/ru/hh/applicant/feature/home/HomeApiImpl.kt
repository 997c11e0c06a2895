/*
 * Implements HomeApi with one Screen made per instance, each createFragment call on it giving a
 * new HomeFragment. It hands out the HomeSmartRouter that Toothpick injects.
 */
package ru.hh.applicant.feature.home

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.home.home.HomeFragment
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor

@InjectConstructor
class HomeApiImpl(
    private val smartRouter: HomeSmartRouter,
) : HomeApi {

    /**
     * Made once, so every getNavigation call returns the same Screen.
     */
    private val navigation: Screen = HomeNavigation()

    override fun getNavigation(): Screen = navigation

    override fun getSmartRouter(): HomeSmartRouter = smartRouter

    private class HomeNavigation : Screen {
        override fun createFragment(): Fragment = HomeFragment()
    }
}
