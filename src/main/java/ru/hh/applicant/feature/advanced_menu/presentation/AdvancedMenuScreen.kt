package ru.hh.applicant.feature.advanced_menu.presentation

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The advanced menu as a screen of its own.
 */
internal class AdvancedMenuScreen : Screen2 {
    override fun createFragment(): Fragment = AdvancedMenuFragment.newInstance()
}
