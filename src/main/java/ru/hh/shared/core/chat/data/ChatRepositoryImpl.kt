/*
 * Implements ChatRepository over ChatNetworkApi, with each method making one API call and mapping
 * its answer into domain types. Chat lists and chats go through the injected converters via
 * mapResponse. Link safety, previews and quick replies go through converters the repository builds
 * itself. Sent and edited messages go through the private toMyMessage, which marks them delivered
 * and editable.
 */
package ru.hh.shared.core.chat.data

import chat.attachment.AttachContent
import chat.message.ChatMessage
import chat.message.DeliveryState
import chat.message.MessageData
import chat.message.MessageFlags
import chat.message.MyMessage
import chatlink.ChatLink
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import kotlinx.serialization.json.JsonElement
import linkpreview.ChatLinkPreview
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import response.mapResponse
import ru.hh.shared.core.chat.data.converter.network.ChatListResultConverter
import ru.hh.shared.core.chat.data.converter.network.ChatResultConverter
import ru.hh.shared.core.chat.data.converter.network.ChatLinkPreviewConverter
import ru.hh.shared.core.chat.data.converter.network.ChatLinkSafetyConverter
import ru.hh.shared.core.chat.data.converter.network.ChatQuickReplyConverter
import ru.hh.shared.core.chat.domain.ChatLinkSafety
import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.chat.network.api.ChatNetworkApi
import ru.hh.shared.core.chat.network.model.messages.ChatEventRequestNetwork
import ru.hh.shared.core.chat.network.model.messages.ChatMessageItemNetwork
import ru.hh.shared.core.chat.network.model.messages.ChatMessageRequestNetwork
import ru.hh.shared.core.model.page.Page
import toothpick.InjectConstructor
import chat.message2.ChatMessage as QuickReply

@InjectConstructor
class ChatRepositoryImpl(
    private val api: ChatNetworkApi,
    private val chatListResultConverter: ChatListResultConverter,
    private val chatResultConverter: ChatResultConverter,
) : ChatRepository {

    /**
     * These converters are created with the repository rather than taken from the scope, and every
     * call shares them.
     */
    private val linkSafetyConverter = ChatLinkSafetyConverter()
    private val linkPreviewConverter = ChatLinkPreviewConverter()
    private val quickReplyConverter = ChatQuickReplyConverter()

    /**
     * Reads the chat by alias through getChat, turning a null title into an empty string.
     */
    override fun getChatTitle(chatAlias: String): Single<String> =
        api.getChat(chatAlias).map { chat -> chat.title.orEmpty() }

    override fun getChats(page: Int): Single<Page<Chat>> =
        api.getChats(page).map { response -> response.mapResponse(chatListResultConverter::toChatPage) }

    override fun getChat(chatId: String): Single<Chat> =
        api.getMessages(chatId).map { response -> response.mapResponse(chatResultConverter::convertChat) }

    /**
     * The answer becomes a MyMessage with no negotiation id. metadata and uploadIds go into the
     * request as given, including when they are null.
     */
    override fun sendMessage(
        chatId: String,
        text: String,
        localId: String,
        metadata: Map<String, JsonElement>?,
        uploadIds: List<String>?,
    ): Single<MyMessage> =
        api.sendMessage(chatId, ChatMessageRequestNetwork(text = text, localId = localId, metadata = metadata, uploadIds = uploadIds))
            .map { it.toMyMessage(negotiationId = null) }

    /**
     * Sends the bytes as application/octet-stream under the given name and yields only the id the
     * server gives the upload.
     */
    override fun uploadFile(chatId: String, name: String, bytes: ByteArray): Single<String> =
        api.uploadFile(chatId, name, bytes.toRequestBody("application/octet-stream".toMediaType())).map { it.id }

    /**
     * The request carries only the new text. The answer comes back as a MyMessage, marked
     * delivered and editable like a sent one.
     */
    override fun editMessage(chatId: String, messageId: String, text: String): Single<ChatMessage> =
        api.editMessage(chatId, messageId, ChatMessageRequestNetwork(text = text))
            .map { it.toMyMessage(negotiationId = null) }

    /**
     * Passes straight through to the API, as sendEvent and quitFromChat do.
     */
    override fun markAsRead(chatId: String, messageId: Long): Completable = api.markAsRead(chatId, messageId)

    override fun sendEvent(chatId: String, request: ChatEventRequestNetwork): Completable = api.sendEvent(chatId, request)

    override fun quitFromChat(chatId: String): Completable = api.quitFromChat(chatId)

    /**
     * The converter also receives the url that was asked for.
     */
    override fun getLinkSafety(url: String): Single<ChatLinkSafety> =
        api.getLinkSafety(url).map { linkSafetyConverter.toLinkSafety(it, url) }

    override fun getLinkPreviews(url: String): Single<List<ChatLinkPreview>> =
        api.getLinkPreviews(url).map { linkPreviewConverter.toLinkPreviews(it) }

    override fun getQuickReplies(chatId: String): Single<List<QuickReply>> =
        api.getQuickReplies(chatId).map { quickReplyConverter.convertQuickReplies(it) }

    /**
     * Yields only the url field of the test result.
     */
    override fun getTestResultUrl(topicId: String): Single<String> =
        api.getTestResult(topicId).map { it.url }

    /**
     * Builds MessageData from a network message. createdAt is taken as epoch milliseconds for
     * Date. Link, assessments and test result are left empty. An attachment becomes a file with an
     * empty url and with its size written as text.
     */
    private fun ChatMessageItemNetwork.toMessageData(negotiationId: String?) = MessageData(
        id = id,
        date = Date(createdAt),
        text = text,
        negotiationId = negotiationId,
        link = ChatLink.None,
        attachContent = attachment?.let { AttachContent.File(uploadId = it.id, name = it.name, url = "", size = it.size.toString()) },
        assessments = emptyList(),
        hasTestResult = false,
    )

    /**
     * Every message built here counts as delivered and editable and has no images, buttons,
     * metadata or negotiations state. When the server sent no localId, the message falls back to
     * its server id as text, so id 42 gives localId "42".
     */
    private fun ChatMessageItemNetwork.toMyMessage(negotiationId: String?) = MyMessage(
        data = toMessageData(negotiationId),
        images = emptyList(),
        textButtons = emptyList(),
        deliveryStatus = DeliveryState.Delivered,
        localId = localId ?: id.toString(),
        canEdit = true,
        hasBeenEdited = edited,
        negotiationsState = null,
        messageFlags = MessageFlags(),
        messageMetadata = null,
    )
}
