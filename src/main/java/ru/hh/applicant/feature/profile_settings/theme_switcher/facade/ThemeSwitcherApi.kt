package ru.hh.applicant.feature.profile_settings.theme_switcher.facade

import ru.hh.applicant.feature.profile_settings.theme_switcher.presentation.ThemeSwitcherFragment
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor

/**
 * What the app asks of the theme switcher: its screen.
 */
@InjectConstructor
class ThemeSwitcherApi {

    /**
     * The switcher scrolled to [initialScrollState]; [isResumeAccessAvailable] tells whether the
     * screen it opens from offers the resume access settings too.
     */
    fun createThemeSwitcherScreen(initialScrollState: Int, isResumeAccessAvailable: Boolean): Screen =
        ThemeSwitcherFragment.Screen(initialScrollState, isResumeAccessAvailable)
}
