/*
 * Adapts the app feature config and the language-switch facade to ProfileSettingsCommonDeps. Every
 * member is a getter or a call, so each read asks the config or a newly created facade again and
 * nothing is cached. The current language name and the stream of switched languages both pass
 * through formatLanguage.
 */
package ru.hh.android._mediator.profile_settings

import appconfig.AppFeatureConfig
import io.reactivex.Observable
import locale.formatLanguage
import ru.hh.shared.feature.language_switch.facade.LanguageSwitchFacade
import profilesettings.ProfileSettingsCommonDeps
import toothpick.InjectConstructor

@InjectConstructor
class ProfileSettingsCommonDepsImpl(
    private val appFeatureConfig: AppFeatureConfig
) : ProfileSettingsCommonDeps {

    override val isEnabled: Boolean
        get() = appFeatureConfig.isProfileSettingsEnabled()

    override val isSelected: Boolean
        get() = appFeatureConfig.isProfileSettingsSelected()

    override val query: String
        get() = LanguageSwitchFacade().api().getCurrentLanguageName().formatLanguage()

    /**
     * Each language emitted on a switch is formatted the same way as query, so a stream value and
     * a later read of query use one format.
     */
    override fun observeAppLanguage(): Observable<String> {
        return LanguageSwitchFacade().api().observeLanguageSwitch().map { it.formatLanguage() }
    }

    override val isVisible: Boolean
        get() = appFeatureConfig.visibilityConfig().isShown()

    override val isExpanded: Boolean
        get() = appFeatureConfig.displayConfig().expansion().isActive()
}
