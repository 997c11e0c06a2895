package ru.hh.applicant.feature.notification_settings.facade

import app.notificationsettings.NotificationSetting
import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.applicant.core.model.notification_settings.NotificationSettingsSubscriptionId
import ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryCached
import toothpick.InjectConstructor

/**
 * What the rest of the app asks of the notification settings: whether a subscription is on, as
 * of the last load, and loading them.
 */
@InjectConstructor
class NotificationSettingsApi internal constructor(
    private val repository: NotificationSettingsRepositoryCached,
) {
    fun isSubscriptionEnabled(id: NotificationSettingsSubscriptionId): Boolean =
        repository.getCachedSettings().isEnabled(id)

    fun observeSubscriptionEnabled(id: NotificationSettingsSubscriptionId): Observable<Boolean> =
        repository.observeSettings().map { it.isEnabled(id) }

    fun loadSettings(): Completable = repository.loadSettings()

    /**
     * Forgets the settings loaded for this user (on log out).
     */
    fun reset() = repository.clear()

    /**
     * Starts loading the settings without waiting; a failed load leaves the kept ones.
     */
    fun refresh() {
        repository.loadSettings().onErrorComplete().subscribe()
    }

    /**
     * Turns off the vacancy inbox subscription, the one the chats' messages come through. Nothing
     * is sent while no loaded setting holds it.
     */
    fun disable(): Completable = Completable.defer {
        val subscriptionId = NotificationSettingsSubscriptionId.HH_APPLICANT_VACANCY_INBOX.id
        repository.getCachedSettings()
            .firstOrNull { setting -> setting.subscriptions.any { it.id == subscriptionId } }
            ?.let { setting -> repository.setSubscription(setting.settingId, subscriptionId, enabled = false) }
            ?: Completable.complete()
    }

    private fun List<NotificationSetting>.isEnabled(id: NotificationSettingsSubscriptionId): Boolean =
        any { setting -> setting.subscriptions.any { it.id == id.id && it.isEnabled } }
}
