package ru.hh.applicant.feature.notification_settings.presentation.model

/**
 * What the other notifications screen shows: the channel's rows, or nothing while the settings are not loaded.
 */
sealed interface OtherNotificationUiState {

    data class Content(val items: List<NotificationItem>) : OtherNotificationUiState

    data object Empty : OtherNotificationUiState
}
