/*
 * Turns incoming chat pushes into system notifications. handlePush parses the bundle with
 * ChatPushConverter and logs and rejects anything unparsable. It reports parsed pushes as handled
 * even when their chat is suppressed and nothing is shown. Callers switch suppression per chat
 * through addSuppressedChat and removeSuppressedChat; that set lives in this instance only.
 * showNotification ensures the channel exists, attaches an optional tap intent from ChatNavigator,
 * and posts the result tagged by chat id.
 */
package ru.hh.shared.core.chat.chat_screen.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import chatpush.ChatPushDeps
import chat.push.ChatPush
import chatresources.MessageTextIds
import chat.screen.api.ChatNavigator
import logging.Logger
import notifications.ensureNotificationChannel
import notifications.setupNotification
import ru.hh.shared.core.push.notification_ui.NotificationIconProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatPushRepository(
    private val chatPushConverter: ChatPushConverter,
    private val context: Context,
    private val resourceSource: ResourceSource,
    private val routerSource: ChatNavigator,
    private val notificationIconProvider: NotificationIconProvider,
    private val deps: ChatPushDeps,
) {

    /**
     * Holds the chat ids whose pushes are swallowed. Adding an id twice changes nothing, and a
     * single remove clears it.
     */
    private val suppressedChatIds = mutableSetOf<String>()

    /**
     * Returns null when the navigator gives no intent, and the notification then has no tap
     * action. The request code is the current time cut to Int, so each new PendingIntent gets its
     * own code and does not replace an earlier one.
     */
    private fun createContentIntent(chatId: String, chatType: String?, onOpenActions: String): PendingIntent? =
        routerSource.createChatIntent(chatId, chatType, onOpenActions)?.let { intent ->
            PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }

    private fun showNotification(chatPush: ChatPush, onOpenActions: String) {
        // If the service is unavailable, nothing is shown, yet handlePush still returns true.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        notificationManager.ensureNotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            resourceSource.getString(MessageTextIds.chatPushChannelName)
        )

        val contentIntent = createContentIntent(chatPush.chatId, chatPush.chatType, onOpenActions)

        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).setupNotification(
            deps.getChannelName(),
            chatPush.message,
            notificationIconProvider.getIconRes()
        )
        contentIntent?.let { pendingIntent -> builder.setContentIntent(pendingIntent) }
        builder.setAutoCancel(true)

        // Android identifies a notification by tag and id. With the chat id as tag and a fixed id,
        // a new push for the same chat replaces that chat's notification, while other chats keep
        // theirs.
        notificationManager.notify(chatPush.chatId, NOTIFICATION_ID, builder.build())
    }

    /**
     * Обрабатывает PUSH уведомление.
     *
     * @return true - уведомление обработали, иначе false.
     */
    fun handlePush(bundle: Bundle): Boolean {
        val chatPush = chatPushConverter.parseChatPush(bundle)
        if (chatPush == null) {
            Logger.tag(TAG).log("push format is not supported: $bundle")
            return false
        } else if (!suppressedChatIds.contains(chatPush.chatId)) {
            // A missing key yields an empty string, so the value passed on is never null.
            val onOpenActions = bundle.getString("onOpenActions", "")
            showNotification(chatPush = chatPush, onOpenActions = onOpenActions)
        }
        // Reached both after showing and after suppression. False only means the format was not
        // recognised.
        return true
    }

    fun addSuppressedChat(chatId: String) {
        suppressedChatIds += chatId
    }
    fun removeSuppressedChat(chatId: String) {
        suppressedChatIds -= chatId
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "ru.hh.shared.feature.chat.screen.push"
        private const val NOTIFICATION_ID = 202
        private const val TAG = "ChatPushRepository"
    }
}
