/*
 * Turns one network chat record into a domain Chat, resolving participant ids against a supplied
 * participant map and vacancy, resume and negotiation ids against the supplied resources. The last
 * message and the first page of messages are converted through MessageConverter, and the optional
 * chat states fill the write, reminder and file-sending flags. A missing required field raises
 * ConvertException, which aborts the whole chat.
 */
package ru.hh.shared.core.chat.data.converter.network

import chat.message.MessageData
import chat.message.UnsupportedMessage
import logging.ErrorLogger
import resources.ChatResources
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.chat.domain.chat.ChatOperation
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.chat.network.model.ChatNetwork
import ru.hh.shared.core.chat.network.model.ChatStatesNetwork
import ru.hh.shared.core.chat.network.model.message.MessageNetwork
import ru.hh.shared.core.model.chat.ChatParticipant
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.booleanOrDefault
import ru.hh.shared.core.utils.kotlin.converter.convertCollection
import ru.hh.shared.core.utils.kotlin.converter.stringOrDefault
import toothpick.InjectConstructor

@InjectConstructor
class ChatConverter(
    private val messageConverter: MessageConverter
) {

    /**
     * The participant map and resources are also handed unchanged to MessageConverter for each
     * message; chatStates may be null, and then every state flag below falls back to false and no
     * blocked reason is set.
     */
    fun toChat(
        networkItem: ChatNetwork,
        activeParticipantsById: Map<String, ChatParticipant>,
        resources: ChatResources,
        chatStates: ChatStatesNetwork?,
    ): Chat {
        val chatParticipants = networkItem.participants
        // Every listed id must be present in the map, otherwise the whole conversion fails; a
        // missing participants block yields an empty list rather than an error.
        val participants = chatParticipants?.ids?.map {
            activeParticipantsById[it] ?: throw ConvertException("'participant' must not be null")
        } ?: emptyList()

        val display = networkItem.display ?: throw ConvertException("'display' must not be null")
        val ownMessageNetwork: MessageNetwork? = networkItem.messages?.lastMessage
        // A broken last message is logged and skipped instead of failing the whole chat
        val ownMessage = if (ownMessageNetwork != null) {
            try {
                messageConverter.toMessage(network = ownMessageNetwork, activeParticipantsById, resources)
            } catch (e: ConvertException) {
                ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                null
            }
        } else null
        val messages = networkItem.messages?.items.convertCollection { messageConverter.toMessage(it, activeParticipantsById, resources) }

        val chatContext = networkItem.resources
        // Only the first vacancy id is used, and an id absent from resources.vacancies gives a
        // null vacancy rather than an error; resume and negotiation below follow the same rule.
        val vacancyId = chatContext?.vacancyIds?.firstOrNull()
        val vacancy = if (chatContext != null && vacancyId != null) {
            resources.vacancies[vacancyId]
        } else null

        val resumeId = chatContext?.resumeIds?.firstOrNull()
        val resume = if (chatContext != null && resumeId != null) {
            resources.resumes[resumeId]
        } else null

        val negotiationId = chatContext?.negotiationIds?.firstOrNull()
        val negotiation = if (chatContext != null && negotiationId != null) {
            resources.negotiations[negotiationId]
        } else null

        // lastMessage is taken from the separately converted last message, then the last item of
        // the page, then an empty UnsupportedMessage, so a chat whose last message failed to
        // convert and whose page is empty still gets a non-null value. The id, unread_count and
        // is_pinned checks run here, after the messages were already converted. Only the first
        // blocked reason is mapped, and operations for which ChatOperation.fromValue returns null
        // are dropped.
        return Chat(
            id = networkItem.id?.takeIf { it.isNotBlank() } ?: throw ConvertException("'id' must not be null or blank"),
            unreadMessagesCount = networkItem.unreadCount?.toInt() ?: throw ConvertException("'unread_count' must not be null"),
            type = ChatType.fromValue(networkItem.type),
            lastMessage = ownMessage ?: messages.lastOrNull() ?: UnsupportedMessage(data = MessageData.create(), null),
            messagesPage1 = messages,
            isMessagesPage1Complete = booleanOrDefault(networkItem.messages?.isComplete, false),
            participants = participants,
            isPinned = networkItem.isPinned ?: throw ConvertException("'is_pinned' must not be null"),
            displayTitle = stringOrDefault(display.title),
            displaySubtitle = stringOrDefault(display.subtitle),
            imageUrl = display.image?.url,
            resume = resume,
            vacancy = vacancy,
            negotiation = negotiation,
            dateAddDateTime = networkItem.createdAt,
            dateEditDateTime = networkItem.updatedAt,
            null,
            null,
            null,
            canWriteMessage = chatStates?.writeMessage?.canWrite ?: false,
            writeMessageBlockedReasonCode = chatStates?.writeMessage?.blockedReasons?.firstOrNull()?.let { ChatWriteBlockedReason.fromValue(it) },
            isChatResponseReminderActive = chatStates?.responseReminder?.isActive ?: false,
            isChatVirtual = networkItem.isVirtual ?: false,
            isSendingFile = chatStates?.sendFile?.canSend ?: false,
            actions = networkItem.operations?.items?.mapNotNull { operation -> ChatOperation.fromValue(operation) } ?: emptyList(),
        )
    }

}
