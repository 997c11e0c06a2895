package ru.hh.applicant.feature.profile_settings.settings.presentation

import io.reactivex.Observable
import profilesettings.ProfileSettingsCommonDeps
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.applicant.feature.profile_settings.settings.facade.ProfileSettingsDeps
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.shared.feature.language_switch.facade.LanguageSwitchFacade
import toothpick.InjectConstructor

/**
 * The settings' lines: the notification settings, the app's language, its theme, the help and,
 * for a signed-in user, the sign-out; each opens what the app's settings deps name.
 */
@InjectConstructor
class ProfileSettingsViewModel(
    private val deps: ProfileSettingsDeps,
    private val commonDeps: ProfileSettingsCommonDeps,
    private val authInteractor: AuthInteractor,
    private val rootSmartRouter: RootSmartRouter,
) {

    fun observeLanguage(): Observable<String> = commonDeps.observeAppLanguage().startWith(commonDeps.query).distinctUntilChanged()

    fun observeIsAuthorized(): Observable<Boolean> = authInteractor.observeAuthState().map { it is AuthState.Authorized }

    fun onNotificationsClick() = deps.openNotificationSettings()

    fun onLanguageClick() = rootSmartRouter.navigateTo(LanguageSwitchFacade().api().getLanguageSwitchNavScreen())

    fun onThemeClick() = deps.openThemeSwitcher(initialScrollState = 0)

    fun onHelpClick() = deps.openHelp()

    fun onLogoutClick() = deps.logout()
}
