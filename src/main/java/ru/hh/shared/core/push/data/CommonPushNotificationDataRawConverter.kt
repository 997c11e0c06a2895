package ru.hh.shared.core.push.data

import android.os.Bundle
import ru.hh.shared.core.serialization.Serialization
import toothpick.InjectConstructor

/**
 * Reads a push's data bundle: the "message" text and the "params" JSON. Params that don't parse
 * are left out, as if the push had none.
 */
@InjectConstructor
class CommonPushNotificationDataRawConverter {

    fun convert(bundle: Bundle): CommonPushNotificationDataRaw =
        CommonPushNotificationDataRaw(
            message = bundle.getString(KEY_MESSAGE),
            params = bundle.getString(KEY_PARAMS)?.let { params ->
                runCatching { Serialization.json().decodeFromString(CommonPushNotificationParamsRaw.serializer(), params) }
                    .getOrNull()
            },
        )

    /**
     * The push's payload as it comes; a payload that is not a JSON object of the payload's form throws.
     */
    fun toUnmappedData(bundle: Bundle): CommonPushNotificationUnmappedData =
        CommonPushNotificationUnmappedData(
            payload = bundle.getString(KEY_PAYLOAD)?.let { payload ->
                Serialization.json().decodeFromString(CommonPushPayloadRaw.serializer(), payload)
            },
        )

    private companion object {
        const val KEY_PAYLOAD = "payload"
        const val KEY_MESSAGE = "message"
        const val KEY_PARAMS = "params"
    }
}
