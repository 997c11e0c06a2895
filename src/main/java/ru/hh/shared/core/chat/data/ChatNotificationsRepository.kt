package ru.hh.shared.core.chat.data

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The chat's view of the notification settings: whether chat notifications are on, turning them
 * off, and the vacancy inbox subscription.
 */
interface ChatNotificationsRepository {
    fun disableNotifications(): Completable
    fun isNotificationsEnabled(): Boolean

    /**
     * Starts a reload of the settings without waiting for it.
     */
    fun refreshSettings()
    fun observeVacancyInbox(): Observable<Boolean>
}
