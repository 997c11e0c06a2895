// Stand-in for the RuStore push SDK's messaging service (ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService),
// which no registry serves. Only the members the app overrides: the SDK's Android service hands
// the app a new token, a received message, the news that pending messages were deleted and its
// errors; each callback does nothing of its own.
package ru.rustore.sdk.pushclient.messaging.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.push.PushMessage
import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException

abstract class RuStoreMessagingService : Service() {

    open fun onNewToken(token: String) = Unit

    open fun onMessageReceived(message: PushMessage) = Unit

    open fun onDeletedMessages() = Unit

    open fun onError(errors: List<RuStorePushClientException>) = Unit

    override fun onBind(intent: Intent?): IBinder? = null
}
