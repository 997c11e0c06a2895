/*
 * Parses a raw push Bundle into a ChatPush, or returns null when it is not a supported chat push.
 * A push is accepted only when its notificationId matches a ChatPushType entry and a chatId is
 * present. A missing message becomes an empty string, and chatType may stay null.
 */
package ru.hh.shared.core.chat.chat_screen.push

import android.os.Bundle
import chat.push.ChatPush
import ru.hh.shared.core.push.data.CommonPushNotificationDataRawConverter
import toothpick.InjectConstructor

/**
 * Конвертер push-уведомлений для чатов.
 */
@InjectConstructor
internal class ChatPushConverter(
    private val rawDataConverter: CommonPushNotificationDataRawConverter
) {

    /**
     * Парсит PUSH уведомление.
     *
     * @return [ChatPush] если PUSH поддерживается, иначе null.
     */
    fun parseChatPush(bundle: Bundle): ChatPush? {
        val rawData = rawDataConverter.convert(bundle)
        val rawBody = rawData.params
        val notificationId = rawBody?.notificationId
        // A null id skips the lookup. If two entries share an id, the first one declared wins.
        val pushType = notificationId?.let { nonNullNotificationId ->
            ChatPushType.entries.firstOrNull { type -> type.notificationId == nonNullNotificationId }
        }
        val chatId = rawBody?.chatId
        val chatType = rawBody?.chatType
        // Missing text does not reject the push; the notification would show an empty body.
        val message = rawData.message.orEmpty()
        // Both the type and chatId are required. For example, a known notificationId with no
        // chatId still returns null.
        return if (pushType != null && chatId != null) {
            ChatPush(
                chatId = chatId,
                message = message,
                type = pushType,
                chatType = chatType
            )
        } else {
            null
        }
    }
}
