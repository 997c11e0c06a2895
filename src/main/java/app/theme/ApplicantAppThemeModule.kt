/*
 * Toothpick module for the app theme. It binds the theme storage API and the theme API as
 * singletons to implementation classes from the mediator layer, and exposes theme styles through
 * ThemeConfigProvider.
 */
package app.theme

import app.theme.api.ApplicantAppThemeApi
import app.theme.storage.ApplicantAppThemeStorageApi
import ru.hh.android._mediator.design_system.ApplicantAppThemeDeps
import ru.hh.android._mediator.design_system.ApplicantAppThemeStorageDeps
import themeconfig.ThemeConfigProvider
import toothpick.config.Module

internal class ApplicantAppThemeModule : Module() {

    init {
        bind(ApplicantAppThemeStorageApi::class.java)
            .to(ApplicantAppThemeStorageDeps::class.java)
            .singleton()
        // ApplicantAppThemeDeps also serves as the target for ThemeConfigProvider below.
        bind(ApplicantAppThemeApi::class.java)
            .to(ApplicantAppThemeDeps::class.java)
            .singleton()
        // The themes' styles, which the launcher Activity takes through ThemeStyleResolver.
        bind(ThemeConfigProvider::class.java)
            .to(ApplicantAppThemeDeps::class.java)
            .singleton()
    }
}
