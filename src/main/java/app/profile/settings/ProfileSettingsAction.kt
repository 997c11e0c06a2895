/*
 * Defines the actions of the profile settings screen as singletons, except the theme switcher
 * action, which carries an initial scroll position as an Int.
 */
package app.profile.settings

sealed class ProfileSettingsAction {
    object Loading : ProfileSettingsAction()
    object Retry : ProfileSettingsAction()
    object Close : ProfileSettingsAction()
    object Back : ProfileSettingsAction()
    object Done : ProfileSettingsAction()
    object Dismiss : ProfileSettingsAction()
    object Refresh : ProfileSettingsAction()
    data class ThemeSwitcher(val initialScrollState: Int) : ProfileSettingsAction()
    object Clear : ProfileSettingsAction()
}
