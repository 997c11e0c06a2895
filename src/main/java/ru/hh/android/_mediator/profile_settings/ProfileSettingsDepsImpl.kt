/*
 * Turns profile-settings navigation requests into root navigation. Most open methods dispatch a
 * fixed RootAction through the root navigation dispatcher. The web page and theme switcher methods
 * first build a destination and then dispatch it. Logout does not use the dispatcher: it goes
 * through the smart router, which replaces the root using the logout request code. Resume access
 * is read from a newly created facade on every call.
 */
package ru.hh.android._mediator.profile_settings

import rootactions.RootAction
import requestcodes.RequestCodeIds
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.profile_settings.settings.facade.ProfileSettingsDeps
import ru.hh.applicant.feature.profile_settings.theme_switcher.facade.ThemeSwitcherFacade
import ru.hh.applicant.feature.resume_access.facade.ResumeAccessFacade
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

@InjectConstructor
class ProfileSettingsDepsImpl(
    private val rootSmartRouter: RootSmartRouter,
    private val navigationDispatcher: RootNavigationDispatcher
) : ProfileSettingsDeps {

    override val isResumeAccessEnabled: Boolean
        get() = ResumeAccessFacade().api().hasResumeAccess()

    override fun openEditProfile() {
        navigationDispatcher.dispatch(RootAction.EditProfile)
    }

    override fun openSettings() {
        navigationDispatcher.dispatch(RootAction.Settings)
    }

    override fun openPrivacySettings() {
        navigationDispatcher.dispatch(RootAction.PrivacySettings)
    }

    override fun openNotificationSettings() {
        navigationDispatcher.dispatch(RootAction.NotificationSettings)
    }

    /**
     * The url goes unchanged into WebClientInitParams with the internal browser mode, so an empty
     * or malformed url is not checked here.
     */
    override fun openWebPage(url: String) {
        navigationDispatcher.dispatch(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(url, BrowserMode.Internal(true))
            )
        )
    }

    override fun openHelp() {
        navigationDispatcher.dispatch(RootAction.Help)
    }

    /**
     * Resume access is checked when the screen is created, so the theme switcher gets the value
     * current at that moment, the same one isResumeAccessEnabled would return then.
     */
    override fun openThemeSwitcher(initialScrollState: Int) {
        navigationDispatcher.dispatch(
            ThemeSwitcherFacade().api().createThemeSwitcherScreen(
                initialScrollState = initialScrollState,
                isResumeAccessAvailable = ResumeAccessFacade().api().hasResumeAccess()
            )
        )
    }

    override fun logout() {
        rootSmartRouter.replaceRoot(RequestCodeIds.LOGOUT)
    }
}
