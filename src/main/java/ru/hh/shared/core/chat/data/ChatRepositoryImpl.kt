package ru.hh.shared.core.chat.data

import chat.message.ChatMessage
import chat.message.DeliveryState
import chat.message.MessageData
import chat.message.MessageFlags
import chat.message.MessageOwner
import chat.message.MyMessage
import chat.message.OthersPeopleMessage
import chat.negotiation.ChatNegotiation
import chatlink.ChatLink
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import kotlinx.serialization.json.JsonElement
import linkpreview.ChatLinkPreview
import ru.hh.shared.core.chat.data.converter.network.ChatLinkPreviewConverter
import ru.hh.shared.core.chat.data.converter.network.ChatMessageActionButtonConverter
import ru.hh.shared.core.chat.data.converter.network.ChatLinkSafetyConverter
import ru.hh.shared.core.chat.data.converter.network.ChatQuickReplyConverter
import ru.hh.shared.core.chat.domain.ChatLinkSafety
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.chat.network.api.ChatNetworkApi
import ru.hh.shared.core.chat.network.model.messages.ChatEventRequestNetwork
import ru.hh.shared.core.chat.network.model.messages.ChatMessageItemNetwork
import ru.hh.shared.core.chat.network.model.messages.ChatMessageRequestNetwork
import ru.hh.shared.core.chat.network.model.messages.ChatMessagesNetwork
import ru.hh.shared.core.model.chat.ChatParticipant
import ru.hh.shared.core.model.chat.ChatParticipantActivity
import ru.hh.shared.core.model.chat.ChatParticipantRole
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.model.page.Page
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.ChatVacancy
import toothpick.InjectConstructor
import chat.message2.ChatMessage as QuickReply

@InjectConstructor
class ChatRepositoryImpl(
    private val api: ChatNetworkApi,
) : ChatRepository {

    private val linkSafetyConverter = ChatLinkSafetyConverter()
    private val linkPreviewConverter = ChatLinkPreviewConverter()
    private val quickReplyConverter = ChatQuickReplyConverter()
    private val actionButtonConverter = ChatMessageActionButtonConverter()

    override fun getChatTitle(chatAlias: String): Single<String> =
        api.getChat(chatAlias).map { chat -> chat.title.orEmpty() }

    override fun getChats(page: Int): Single<Page<Chat>> =
        api.getChats(page).map { network ->
            Page(
                objects = network.items.map { item ->
                    Chat(
                        id = item.id,
                        unreadMessagesCount = item.unreadCount,
                        chatType = ChatType.fromValue(item.type),
                        displayTitle = item.title.orEmpty(),
                        displaySubtitle = item.subtitle.orEmpty(),
                        lastMessageText = item.lastMessage.orEmpty(),
                        lastMessageTime = item.lastMessageTime,
                        negotiation = item.negotiationId?.let { ChatNegotiation.EMPTY.copy(id = it) },
                    )
                },
                found = network.found,
                perPage = network.perPage,
                pages = network.pages,
                page = network.page,
            )
        }

    override fun getChat(chatId: String): Single<Chat> = api.getMessages(chatId).map { it.toChat() }

    override fun sendMessage(chatId: String, text: String, localId: String, metadata: Map<String, JsonElement>?): Single<MyMessage> =
        api.sendMessage(chatId, ChatMessageRequestNetwork(text = text, localId = localId, metadata = metadata))
            .map { it.toMyMessage(negotiationId = null) }

    override fun editMessage(chatId: String, messageId: String, text: String): Single<ChatMessage> =
        api.editMessage(chatId, messageId, ChatMessageRequestNetwork(text = text))
            .map { it.toMyMessage(negotiationId = null) }

    override fun markAsRead(chatId: String, messageId: Long): Completable = api.markAsRead(chatId, messageId)

    override fun sendEvent(chatId: String, request: ChatEventRequestNetwork): Completable = api.sendEvent(chatId, request)

    override fun quitFromChat(chatId: String): Completable = api.quitFromChat(chatId)

    override fun getLinkSafety(url: String): Single<ChatLinkSafety> =
        api.getLinkSafety(url).map { linkSafetyConverter.toLinkSafety(it, url) }

    override fun getLinkPreviews(url: String): Single<List<ChatLinkPreview>> =
        api.getLinkPreviews(url).map { linkPreviewConverter.toLinkPreviews(it) }

    override fun getQuickReplies(chatId: String): Single<List<QuickReply>> =
        api.getQuickReplies(chatId).map { quickReplyConverter.convertQuickReplies(it) }

    override fun getTestResultUrl(topicId: String): Single<String> =
        api.getTestResult(topicId).map { it.url }

    private fun ChatMessagesNetwork.toChat(): Chat {
        val myIds = participants.filter { it.isMe }.map { it.id }.toSet()
        val chatParticipants = participants.map {
            ChatParticipant(
                it.id, it.name, it.isMe, ChatParticipantRole(ChatParticipantRole.Name.OTHER),
                it.lastActivityAt?.let { time -> ChatParticipantActivity(Date(time)) },
            )
        }
        val chatVacancy = vacancy?.let {
            ChatVacancy(it.id, it.name, it.employerName.orEmpty(), it.archived, RequestDataModel.empty())
        }
        val messages = items.map { item ->
            if (item.authorId in myIds) {
                item.toMyMessage(negotiationId)
            } else {
                val author = chatParticipants.firstOrNull { it.id == item.authorId }
                OthersPeopleMessage(
                    data = item.toMessageData(negotiationId),
                    images = emptyList(),
                    messageButtons = actionButtonConverter.convertButtons(item.actions),
                    owner = MessageOwner(author?.displayName.orEmpty(), null, SmallEmployer.EMPTY, author),
                    hasBeenEdited = item.edited,
                    negotiationsState = null,
                    messageFlags = MessageFlags(),
                )
            }
        }
        return Chat(
            id = id,
            unreadMessagesCount = messages.count { it is OthersPeopleMessage && it.data.id > (lastReadId ?: 0L) },
            chatType = ChatType.fromValue(type),
            displayTitle = title.orEmpty(),
            displaySubtitle = subtitle.orEmpty(),
            lastMessageText = items.lastOrNull()?.text.orEmpty(),
            lastMessageTime = items.lastOrNull()?.createdAt ?: 0L,
            negotiation = negotiationId?.let { ChatNegotiation.EMPTY.copy(id = it, vacancy = chatVacancy ?: ChatVacancy.empty) },
            messagesPage1 = messages,
            participants = chatParticipants,
            vacancy = chatVacancy,
            lastReadMessageId = lastReadId,
            writeMessageBlockedReasonCode = writeBlockedReason?.let { code ->
                ChatWriteBlockedReason.entries.firstOrNull { it.name.equals(code, ignoreCase = true) }
            },
        )
    }

    private fun ChatMessageItemNetwork.toMessageData(negotiationId: String?) = MessageData(
        id = id,
        date = Date(createdAt),
        text = text,
        negotiationId = negotiationId,
        link = ChatLink.None,
        attachContent = null,
        assessments = emptyList(),
        hasTestResult = false,
    )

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
