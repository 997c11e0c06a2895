/*
 * Serialized settings response; a missing items field reads as an empty list.
 */
package ru.hh.applicant.feature.notification_settings.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NotificationSettingsNetwork(
    val items: List<NotificationSettingNetwork> = emptyList(),
)
