package ru.hh.applicant.feature.profile_settings.settings.facade

/**
 * What the profile settings ask of the app: the places they open, and signing out.
 */
interface ProfileSettingsDeps {

    val isResumeAccessEnabled: Boolean

    fun openEditProfile()

    fun openSettings()

    fun openPrivacySettings()

    fun openNotificationSettings()

    fun openWebPage(url: String)

    fun openHelp()

    fun openThemeSwitcher(initialScrollState: Int)

    fun logout()
}
