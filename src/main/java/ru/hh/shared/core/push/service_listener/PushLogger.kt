package ru.hh.shared.core.push.service_listener

import logging.Logger
import ru.hh.shared.core.model.push.PushTokenType
import toothpick.InjectConstructor

@InjectConstructor
class PushLogger {


    fun logInfo(type: PushTokenType, message: String) {
        Logger.tag(tagFor(type)).log(message)
    }

    fun logError(type: PushTokenType, error: Throwable?) {
        error?.let { Logger.tag(tagFor(type)).error(it) }
    }

    /**
     * One tag per token type: "PushLogger_" followed by the type's string form.
     */
    private fun tagFor(type: PushTokenType): String = "PushLogger_${type}"
}
