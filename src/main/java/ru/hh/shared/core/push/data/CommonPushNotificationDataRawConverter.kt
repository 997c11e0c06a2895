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

    private companion object {
        const val KEY_MESSAGE = "message"
        const val KEY_PARAMS = "params"
    }
}
