/*
 * Writes push info and errors to the Logger under a tag built from the push token type.
 */
package ru.hh.shared.core.push.service_listener

import logging.Logger
import ru.hh.shared.core.model.push.PushTokenType
import toothpick.InjectConstructor

@InjectConstructor
class PushLogger {


    fun logInfo(pushTokenType: PushTokenType, message: String) {
        Logger.tag(tagFor(pushTokenType)).log(message)
    }

    fun logError(pushTokenType: PushTokenType, throwable: Throwable?) {
        // A null throwable is ignored, so nothing is logged.
        throwable?.let { Logger.tag(tagFor(pushTokenType)).error(it) }
    }

    private fun tagFor(type: PushTokenType): String = "PushLogger_${type}"
}
