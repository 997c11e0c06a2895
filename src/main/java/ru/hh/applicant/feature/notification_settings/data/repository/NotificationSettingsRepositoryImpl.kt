/*
 * Talks to the notification settings endpoints with no caching of its own. loadSettings maps the
 * API's Single response through NotificationSettingNetworkConverter into the app's
 * NotificationSetting list, and setSubscription passes the change straight to the API as a
 * Completable.
 */
package ru.hh.applicant.feature.notification_settings.data.repository

import app.notificationsettings.NotificationSetting
import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.applicant.feature.notification_settings.data.NotificationSettingsApi
import ru.hh.applicant.feature.notification_settings.data.converter.NotificationSettingNetworkConverter
import toothpick.InjectConstructor

@InjectConstructor
internal class NotificationSettingsRepositoryImpl(
    private val api: NotificationSettingsApi,
    private val converter: NotificationSettingNetworkConverter,
) {
    /**
     * The converter runs only on a successful response; a failed request reaches the caller as the
     * Single's error.
     */
    fun loadSettings(): Single<List<NotificationSetting>> = api.getSettings().map(converter::convert)

    fun setSubscription(settingId: String, subscriptionId: String, enabled: Boolean): Completable =
        api.setSubscription(settingId, subscriptionId, enabled)
}
