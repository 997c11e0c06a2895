/*
 * Gives the app theme feature its light and dark styles: each themeConfig call returns a new
 * ThemeConfig that pairs ApplicantTheme_Light with ApplicantTheme_Dark.
 */
package ru.hh.android._mediator.design_system

import app.theme.api.ApplicantAppThemeApi
import ru.hh.android.R
import themeconfig.ThemeConfig
import themeconfig.ThemeConfigProvider
import themeconfig.ThemeStyles
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantAppThemeDeps : ApplicantAppThemeApi, ThemeConfigProvider {

    override fun themeConfig(): ThemeConfig = ThemeConfig(ThemeStyles(R.style.ApplicantTheme_Light, R.style.ApplicantTheme_Dark))
}
