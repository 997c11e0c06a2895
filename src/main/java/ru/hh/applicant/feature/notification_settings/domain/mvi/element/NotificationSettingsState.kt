/*
 * Holds the states the notification settings feature moves through: nothing asked yet, a load in
 * progress, loaded settings, or a failed load with its error.
 */
package ru.hh.applicant.feature.notification_settings.domain.mvi.element

import app.notificationsettings.NotificationSetting
import ru.hh.applicant.feature.notification_settings.domain.model.NotificationSettingId
import ru.hh.applicant.feature.notification_settings.domain.utils.settingFor

sealed interface NotificationSettingsState {

    data object Initial : NotificationSettingsState

    data object Loading : NotificationSettingsState

    /**
     * isPushEnabled is false both when no push setting exists and when its requirements are null.
     * Only a push setting that is present and has an empty requirements list gives true.
     */
    data class Loaded(val settings: List<NotificationSetting>) : NotificationSettingsState {
        /** Push subscriptions can be changed only when the push setting asks for nothing first. */
        fun isPushEnabled(): Boolean = settingFor(NotificationSettingId.PUSH)?.requirements?.isEmpty() == true
    }

    data class Failed(val error: Throwable) : NotificationSettingsState
}
