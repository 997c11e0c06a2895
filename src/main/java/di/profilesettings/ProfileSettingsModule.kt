/*
 * Registers ProfileSettingsApi with Toothpick, built from its own class with no scope.
 */
package di.profilesettings

import ru.hh.applicant.feature.profile_settings.settings.facade.ProfileSettingsApi
import toothpick.config.Module

class ProfileSettingsModule : Module() {
    init {
        bind(ProfileSettingsApi::class.java)
    }
}
