/*
 * Serialized form of one subscription: only the id is required, missing texts are null, and a
 * missing enabled is false.
 */
package ru.hh.applicant.feature.notification_settings.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NotificationSettingSubscriptionNetwork(
    val id: String,
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val enabled: Boolean = false,
)
