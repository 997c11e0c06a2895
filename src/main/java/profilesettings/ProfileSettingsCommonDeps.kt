package profilesettings

import io.reactivex.Observable

/**
 * What the profile settings read from the app: whether the section is on, shown, selected and
 * expanded, and the app's language as the settings show it, now and as it changes.
 */
interface ProfileSettingsCommonDeps {
    val isEnabled: Boolean
    val isSelected: Boolean
    val query: String
    val isVisible: Boolean
    val isExpanded: Boolean

    fun observeAppLanguage(): Observable<String>
}
