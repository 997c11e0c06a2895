package ru.hh.applicant.feature.home

import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.shared.core.ui.framework.navigation.Screen

interface HomeApi {

    /**
     * The home screen, which the root opens as the app's default screen.
     */
    fun getNavigation(): Screen

    /**
     * The home's router: its tabs, and the screens opened over it.
     */
    fun getSmartRouter(): HomeSmartRouter
}
