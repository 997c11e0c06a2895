/*
 * Implements UrlHandler for notification settings. URLs become browser routes on the root
 * dispatcher, and canOpenUrl defers to the deep-link resolver. isAvailable and isAuthorized both
 * resolve ApplicantAuthInteractor from the app scope on each call and return the same answer, so
 * the handler counts as available only for a logged-in applicant.
 */
package ru.hh.android._mediator.notification_settings

import tortelio.UrlHandler
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

@InjectConstructor
class NotificationSettingsDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val deepLinkResolver: ApplicantDeepLinkResolver,
) : UrlHandler {
    /**
     * Availability is the authorization state itself. Because it is read fresh on each call, a
     * login or logout shows up on the next check.
     */
    override fun isAvailable(): Boolean = DI.getAppScope().getInstance(ApplicantAuthInteractor::class.java).isAuthorized()

    override fun openUrl(url: String, external: Boolean, needAutoLogin: Boolean) {
        // For example, external=true gives External and ignores needAutoLogin, while
        // external=false with needAutoLogin=false gives Internal(false).
        val internalDeeplinkMode = if (external) BrowserMode.External else BrowserMode.Internal(needAutoLogin)
        navigationDispatcher.navigate(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(url, internalDeeplinkMode)
            )
        )
    }

    override fun canOpenUrl(url: String): Boolean = deepLinkResolver.canResolve(url)

    /**
     * Answers from ApplicantAuthInteractor.isAuthorized(), looked up from the app scope on every
     * call.
     */
    override fun isAuthorized(): Boolean = DI.getAppScope().getInstance(ApplicantAuthInteractor::class.java).isAuthorized()

    companion object
}
