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

    private fun List<NotificationSetting>.isEnabled(id: NotificationSettingsSubscriptionId): Boolean =
        any { setting -> setting.subscriptions.any { it.id == id.id && it.isEnabled } }
}
