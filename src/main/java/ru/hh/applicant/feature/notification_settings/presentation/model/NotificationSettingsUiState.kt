package ru.hh.applicant.feature.notification_settings.presentation.model

import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState

/**
 * What the notification settings screen shows: nothing while loading, the push subscriptions with
 * the rows of the other channels, or the load error.
 */
sealed interface NotificationSettingsUiState {

    data object Empty : NotificationSettingsUiState

    data class Content(
        val isPushSwitchDisabled: Boolean,
        val pushNotificationItems: List<NotificationItem>,
        val otherNotificationItems: List<CellItem>,
    ) : NotificationSettingsUiState {
        /** The rows of the list, push subscriptions first. */
        val items: List<Any> get() = pushNotificationItems + otherNotificationItems
    }

    data class Error(val errorPlaceholderState: PlaceholderState) : NotificationSettingsUiState
}
