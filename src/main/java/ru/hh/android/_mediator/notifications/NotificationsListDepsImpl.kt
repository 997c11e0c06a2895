/*
 * Supplies the notifications list with what it needs from the app by delegating to injected
 * services. The user interactor refreshes the user and loads statuses, and the auth interactor
 * reports login state. The root dispatcher navigates, and the applicant resolver handles deep
 * links.
 */
package ru.hh.android._mediator.notifications

import rootactions.RootAction
import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.deep_link_processor.model.CommandListDeepLink
import ru.hh.android.deep_link_processor.model.CommandsDeepLink
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.notifications_list.facade.NotificationsListDeps
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.shared.core.deeplinks.CommandsContainer
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

@InjectConstructor
class NotificationsListDepsImpl(
    private val userInteractor: UserInteractor,
    private val applicantDeepLinkResolver: ApplicantDeepLinkResolver,
    private val notificationUiManager: NotificationUiManager,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val authInteractor: AuthInteractor

) : NotificationsListDeps {

    /**
     * Banner visibility is read from the notification UI manager on every call.
     */
    override fun shouldShowBanner(): Boolean = notificationUiManager.isBannerVisible()

    override fun observeAuthState(): Observable<Boolean> = authInteractor.observeAuthState()
        .map {
            // Emits true while anonymous and false once authorized, so the flag means "not logged
            // in".
            when (it) {
                is AuthState.Anonymous -> true
                is AuthState.Authorized -> false
            }
        }

    override fun navigateToHome() = navigationDispatcher.navigate(RootAction.Home)

    override fun loadUser(): Completable = userInteractor.refreshUser()

    override fun openDeepLink(linkUrl: String): Boolean {
        // Keeps explicit command lists, otherwise falls back to the last navigation-screen command
        return applicantDeepLinkResolver.processDeepLink(linkUrl) { deepLink ->
            val homeCommand = deepLink.commands().findLast { it.target is NavigationScreen }
            when {
                // Any container link is rebuilt from its own command list and keeps its label when
                // it has one, and homeCommand is then ignored.
                deepLink is CommandsContainer -> when (deepLink) {
                    is LabeledDeepLink -> CommandListDeepLink(deepLink.label, deepLink.commands())
                    else -> CommandsDeepLink(deepLink.commands())
                }
                // This branch is reached only for links that are not containers. With commands [A
                // screen, B, C screen], only C is kept. With no screen command, the resolved link
                // passes through unchanged.
                homeCommand !== null -> CommandsDeepLink(listOf(homeCommand))
                else -> deepLink
            }
        }
    }

    override fun loadNotifications(): Completable = userInteractor.loadStatuses()

    override fun reloadUser(): Completable = userInteractor.refreshUser()

    override fun openLink(linkUrl: String, external: Boolean) {
        // The Boolean passed to Internal is fixed at true for every in-app link.
        val browserMode = if (external) BrowserMode.External else BrowserMode.Internal(true)
        // Looks the dispatcher up from the app scope on each call rather than using the injected
        // navigationDispatcher.
        DI.getAppScope().getInstance(RootNavigationDispatcher::class.java)
            .navigate(
                RootNavigation.Destination.BrowserRoute(
                    WebClientInitParams(linkUrl, browserMode)
                )
            )
    }

    /**
     * andThen starts loadStatuses only after refreshUser completes. If the refresh fails, the
     * error ends the chain and statuses are not loaded.
     */
    override fun syncUserData(): Completable = userInteractor.refreshUser().andThen(userInteractor.loadStatuses())


    private companion object
}
