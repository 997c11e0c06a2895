/*
 * Navigation screen that creates a fresh TordeZoListFragment each time its fragment is requested.
 */
package ru.hh.applicant.feature.elvivo.list.di

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.elvivo.list.presentation.view.TordeZoListFragment
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The list of the applicant's services.
 */
internal class VeldeRaScreen : NavigationScreen, Screen2 {
    /**
     * No arguments are passed to the fragment.
     */
    override fun createFragment(): Fragment = TordeZoListFragment()
}
