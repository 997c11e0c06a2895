package ru.hh.shared.core.push.data

import kotlinx.serialization.Serializable

/**
 * A push as it comes: its text, and the params that say what it is about, when it has them.
 */
data class CommonPushNotificationDataRaw(
    val message: String?,
    val params: CommonPushNotificationParamsRaw?,
)

/**
 * The "params" of a push, sent as a JSON object in one string.
 */
@Serializable
data class CommonPushNotificationParamsRaw(
    val notificationId: String? = null,
    val chatId: String? = null,
    val chatType: String? = null,
)
