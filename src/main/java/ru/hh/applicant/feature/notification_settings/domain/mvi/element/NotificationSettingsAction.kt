package ru.hh.applicant.feature.notification_settings.domain.mvi.element

sealed interface NotificationSettingsAction {

    /** A screen of the settings is shown: load them unless they are loaded. */
    data object Attach : NotificationSettingsAction

    data object CloseScreen : NotificationSettingsAction

    data class OpenUrl(val url: String) : NotificationSettingsAction

    /** Load the settings from the server again. */
    class ReloadSettings : NotificationSettingsAction

    /** Turn the subscription [elementId] of the channel [notificationTypeId] on if it is off, off if on. */
    data class ToggleSubscription(
        val notificationTypeId: String,
        val elementId: String,
    ) : NotificationSettingsAction
}
