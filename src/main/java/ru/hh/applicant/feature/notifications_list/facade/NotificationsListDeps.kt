package ru.hh.applicant.feature.notifications_list.facade

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * What the notifications list asks of the app: the user and their notifications, the sign-in
 * state, the banner, and opening the links a notification carries.
 */
interface NotificationsListDeps {
    fun shouldShowBanner(): Boolean

    /**
     * True while nobody is signed in.
     */
    fun observeAuthState(): Observable<Boolean>

    fun navigateToHome()

    fun loadUser(): Completable

    /**
     * Whether the link is one of the app's and was opened.
     */
    fun openDeepLink(linkUrl: String): Boolean

    fun loadNotifications(): Completable

    fun reloadUser(): Completable

    fun openLink(linkUrl: String, external: Boolean)

    fun syncUserData(): Completable
}
