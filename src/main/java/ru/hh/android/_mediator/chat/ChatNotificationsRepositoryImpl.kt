/*
 * Backs the shared chat code's notification checks: the enabled flag comes from the notification
 * UI manager, while disabling, refreshing and the vacancy inbox subscription go through the
 * notification settings facade.
 */
package ru.hh.android._mediator.chat

import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.applicant.core.model.notification_settings.NotificationSettingsSubscriptionId
import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsApi
import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsFacade
import ru.hh.shared.core.chat.data.ChatNotificationsRepository
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import toothpick.InjectConstructor

@InjectConstructor
class ChatNotificationsRepositoryImpl (
    private val notificationUiManager: NotificationUiManager,
) : ChatNotificationsRepository {

    /**
     * Every access builds a new facade and asks it for the api; no instance is kept.
     */
    private val settingsApi: NotificationSettingsApi
        get() = NotificationSettingsFacade().api()

    override fun disableNotifications(): Completable =
        settingsApi.disable()

    override fun isNotificationsEnabled(): Boolean =
        notificationUiManager.isEnabled()

    override fun refreshSettings() = settingsApi.refresh()

    /**
     * refresh() runs when this method is called, before the stream is returned. startWith(false)
     * emits false at once and distinctUntilChanged drops repeats, so a source of true, true
     * arrives as false, true.
     */
    override fun observeVacancyInbox(): Observable<Boolean> = settingsApi.apply {
        refresh()
    }.observeSubscriptionEnabled(NotificationSettingsSubscriptionId.HH_APPLICANT_VACANCY_INBOX)
        .startWith(false)
        .distinctUntilChanged()
}
