/*
 * Receives RuStore push callbacks and logs each one through PushLogger. Tokens and non-empty
 * message payloads go on to PushServiceListener only when PlatformServices reports RuStore as
 * available. All three collaborators are resolved lazily from the "AppScope" Toothpick scope on
 * first use, so that scope must hold these bindings before any callback arrives. Each reported
 * error is wrapped as an ignored or a regular non-fatal exception, depending on whether it
 * implements IgnorableException.
 */
package ru.hh.shared.core.transport.rustore

import android.os.Bundle
import app.push.PushMessage
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.push.service_listener.PushLogger
import ru.hh.shared.core.push.service_listener.PushServiceListener
import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService
import toothpick.Toothpick
import errors.IgnorableException

internal class RuStorePushMessagingService : RuStoreMessagingService() {

    /**
     * Each lazy opens AppScope on first access, not when the service is constructed.
     */
    private val pushServiceListenerLazy = lazy {
        Toothpick.openScopes("AppScope").getInstance(PushServiceListener::class.java)
    }
    private val platformServicesLazy = lazy {
        Toothpick.openScopes("AppScope").getInstance(PlatformServices::class.java)
    }

    private val loggerLazy = lazy {
        Toothpick.openScopes("AppScope").getInstance(PushLogger::class.java)
    }

    private val logger: PushLogger by loggerLazy
    private val pushServiceListener: PushServiceListener by pushServiceListenerLazy
    private val platformServices: PlatformServices by platformServicesLazy

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        logger.logInfo(
            pushTokenType = PushTokenType.RuStore,
            message = "RuStore server deletes pending messages",
        )
    }

    override fun onError(errors: List<RuStorePushClientException>) {
        super.onError(errors)
        errors.forEach {
            // An error that implements IgnorableException becomes IgnoredNonFatalException, and
            // any other error becomes NonFatalException. Both wrappers keep the original error as
            // the cause.
            val exception = when (it is IgnorableException) {
                true -> IgnoredNonFatalException("RuStoreMessagingService error", it)
                false -> NonFatalException("RuStoreMessagingService error", it)
            }
            logger.logError(
                pushTokenType = PushTokenType.RuStore,
                throwable = exception,
            )
        }
    }

    override fun onMessageReceived(message: PushMessage) {
        super.onMessageReceived(message)
        logger.logInfo(
            pushTokenType = PushTokenType.RuStore,
            message = "onMessageReceived: ${message.data}",
        )

        // The message is logged whether or not RuStore is available, but it is forwarded only when
        // it is. A message with an empty data map is dropped because toBundle returns null.
        if (platformServices.isRuStoreAvailable()) {
            message.toBundle()?.also(pushServiceListener::onPushReceived)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logger.logInfo(
            pushTokenType = PushTokenType.RuStore,
            message = "onNewToken: $token",
        )
        // As with messages, the token is logged every time but stored only when RuStore is
        // available.
        if (platformServices.isRuStoreAvailable()) {
            pushServiceListener.updatePushToken(
                token = token,
                pushTokenType = PushTokenType.RuStore
            )
        }
    }

    /**
     * Copies each data entry as a string extra, so {"id":"5"} becomes a Bundle holding "id" = "5".
     * An empty map yields null.
     */
    private fun PushMessage.toBundle(): Bundle? = if (data.isNotEmpty()) {
        Bundle().apply {
            data.forEach { (key, value) ->
                putString(key, value)
            }
        }
    } else {
        null
    }

}
