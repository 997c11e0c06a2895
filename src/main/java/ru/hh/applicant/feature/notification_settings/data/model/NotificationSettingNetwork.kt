/*
 * Serialized form of one setting: only the id is required, a missing name is null, and missing
 * lists are empty.
 */
package ru.hh.applicant.feature.notification_settings.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NotificationSettingNetwork(
    val id: String,
    val name: String? = null,
    val subscriptions: List<NotificationSettingSubscriptionNetwork> = emptyList(),
    val requirements: List<String> = emptyList(),
)
