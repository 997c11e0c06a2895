/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the app's PushServiceListener. The
 * listener, PlatformServices and PushLogger are looked up from the "AppScope" Toothpick scope.
 * Every token and message callback is logged. A token or message is forwarded only when
 * PlatformServices reports GOOGLE as available; otherwise it is just logged. A message's data map
 * becomes a Bundle of string extras.
 */
package ru.hh.shared.core.push.transport.gms

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.push.service_listener.PushLogger
import ru.hh.shared.core.push.service_listener.PushServiceListener
import toothpick.Toothpick

class FirebasePushMessagingService : FirebaseMessagingService() {

    /**
     * The lazy delegates delay the scope lookup until the first callback that uses them. After
     * that, the resolved instance is reused.
     */
    private val pushServiceListener: PushServiceListener by lazy {
        Toothpick.openScopes("AppScope").getInstance(PushServiceListener::class.java)
    }
    private val platformServices: PlatformServices by lazy {
        Toothpick.openScopes("AppScope").getInstance(PlatformServices::class.java)
    }
    private val logger: PushLogger by lazy {
        Toothpick.openScopes("AppScope").getInstance(PushLogger::class.java)
    }

    private fun RemoteMessage.toBundle(): Bundle? {
        // Empty data returns null, so such a message never reaches the listener. For example, data
        // {"type": "x"} becomes a Bundle with the string extra "type" = "x".
        return if (data.isNotEmpty()) Bundle().apply {
            data.forEach {
                putString(it.key, it.value)
            }
        } else null
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logger.logInfo(PushTokenType.Google, "onNewToken: $token")
        // Availability is checked on each callback, so a token arriving while Google services are
        // off is logged but not stored.
        if (isGoogleServicesEnabled()) {
            pushServiceListener.updatePushToken(token, PushTokenType.Google)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        logger.logInfo(PushTokenType.Google, "onMessageReceived: ${message.data}")
        if (isGoogleServicesEnabled()) message.toBundle()?.let {
            pushServiceListener.onPushReceived(it)
        }
    }

    /**
     * This only logs; nothing is forwarded to the listener.
     */
    override fun onDeletedMessages() {
        super.onDeletedMessages()
        logger.logInfo(PushTokenType.Google, "FCM server deletes pending messages")
    }

    private fun isGoogleServicesEnabled(): Boolean {
        return platformServices.isAvailable(PlatformServices.Type.GOOGLE)
    }
}
