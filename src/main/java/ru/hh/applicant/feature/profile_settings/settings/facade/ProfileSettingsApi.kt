package ru.hh.applicant.feature.profile_settings.settings.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.profile_settings.settings.presentation.ProfileSettingsFragment
import toothpick.InjectConstructor

/**
 * What the rest of the app asks of the settings: their screen.
 */
@InjectConstructor
class ProfileSettingsApi {

    fun createFragment(): Fragment = ProfileSettingsFragment()
}
