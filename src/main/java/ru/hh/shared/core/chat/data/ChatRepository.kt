package ru.hh.shared.core.chat.data

import chat.message.ChatMessage
import chat.message.MyMessage
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.serialization.json.JsonElement
import linkpreview.ChatLinkPreview
import ru.hh.shared.core.chat.domain.ChatLinkSafety
import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.chat.network.model.messages.ChatEventRequestNetwork
import ru.hh.shared.core.model.page.Page
import chat.message2.ChatMessage as QuickReply

/**
 * The chats the applicant takes part in.
 */
interface ChatRepository {

    /**
     * The title of the chat named [chatAlias]; empty when the chat has none.
     */
    fun getChatTitle(chatAlias: String): Single<String>

    /**
     * The page [page] (from 0) of the applicant's chats, the latest first.
     */
    fun getChats(page: Int): Single<Page<Chat>>

    /**
     * The chat [chatId] with its messages, participants and vacancy.
     */
    fun getChat(chatId: String): Single<Chat>

    /**
     * Sends the user's message [text] (once, whatever the repeats with the same [localId]), with the files uploaded
     * as [uploadIds].
     */
    fun sendMessage(
        chatId: String,
        text: String,
        localId: String,
        metadata: Map<String, JsonElement>? = null,
        uploadIds: List<String>? = null,
    ): Single<MyMessage>

    /**
     * Uploads the file [name] of [bytes] to the chat [chatId]; the id of the upload, for the message that takes it.
     */
    fun uploadFile(chatId: String, name: String, bytes: ByteArray): Single<String>

    /**
     * Gives the user's message [messageId] the new [text].
     */
    fun editMessage(chatId: String, messageId: String, text: String): Single<ChatMessage>

    fun markAsRead(chatId: String, messageId: Long): Completable

    /**
     * Sends an event the user raised in the chat (a message's button or a named one).
     */
    fun sendEvent(chatId: String, request: ChatEventRequestNetwork): Completable

    fun quitFromChat(chatId: String): Completable

    fun getLinkSafety(url: String): Single<ChatLinkSafety>

    fun getLinkPreviews(url: String): Single<List<ChatLinkPreview>>

    fun getQuickReplies(chatId: String): Single<List<QuickReply>>

    /**
     * The address of the result of the test the employer asked for in the response [topicId].
     */
    fun getTestResultUrl(topicId: String): Single<String>
}
