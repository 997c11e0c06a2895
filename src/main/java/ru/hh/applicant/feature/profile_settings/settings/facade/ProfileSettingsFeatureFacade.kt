package ru.hh.applicant.feature.profile_settings.settings.facade

import di.profilesettings.ProfileSettingsModule
import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the settings; the app scope gives them [ProfileSettingsDeps], the places they
 * open and the sign-out.
 */
class ProfileSettingsFeatureFacade : FeatureFacade<ProfileSettingsDeps, ProfileSettingsApi>(
    dependenciesClass = ProfileSettingsDeps::class.java,
    apiClass = ProfileSettingsApi::class.java,
    scopeName = "ProfileSettingsScope",
    modulesProvider = { arrayOf(ProfileSettingsModule()) },
)
