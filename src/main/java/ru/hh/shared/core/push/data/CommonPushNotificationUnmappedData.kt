package ru.hh.shared.core.push.data

import kotlinx.serialization.Serializable

/**
 * A push's service data, read as it comes without mapping it to a notification: its "payload",
 * a JSON object in one string, when it has one.
 */
data class CommonPushNotificationUnmappedData(
    val payload: CommonPushPayloadRaw?,
)

/**
 * The "payload" of a service push; [healthcheckOp] names the check the server asks for.
 */
@Serializable
data class CommonPushPayloadRaw(
    val healthcheckOp: String? = null,
)
