package ru.hh.applicant.feature.advanced_menu.presentation

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The advanced menu opened over the current screen, as the navigation shows its dialogs.
 */
internal class AdvancedMenuDialog : Screen2 {
    override fun createFragment(): Fragment = AdvancedMenuFragment.newInstance()
}
