/*
 * Holds an injected push message handler together with a JSON instance obtained from the shared
 * Serialization configuration.
 */
package ru.hh.shared.core.push.common

import kotlinx.serialization.json.Json
import pushhandler.PushHandler as PushMessageHandler
import ru.hh.shared.core.serialization.Serialization
import toothpick.InjectConstructor

@InjectConstructor
class InternalPushSender(private val pushMessageHandler: PushMessageHandler) {

    private val json: Json = Serialization.json()
}
