/*
 * Holds the profile settings screen state: current theme and language, observables of their
 * updates, the chosen country name and availability flags.
 */
package app.profile.settings

import io.reactivex.Observable

data class ProfileSettingsState(
    val isTordeZoAvailable: Boolean,
    val themeState: ThemeState,
    val themeStateObservable: Observable<ThemeState>,
    val chosenCountryName: String,
    val language: String,
    val languageStateObservable: Observable<String>,
    val isCountrySwitcherAvailable: Boolean,
    val isThemeSwitcherAvailable: Boolean,
    val isLanguageSwitchAvailable: Boolean,
)
