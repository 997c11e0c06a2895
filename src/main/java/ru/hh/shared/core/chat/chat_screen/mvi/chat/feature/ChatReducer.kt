/*
 * Computes the chat's next state from the current one and one effect, with no side effects of its
 * own, and ChatFeature uses it as its reducer. Most changes to the loaded chat go through
 * updateData, which applies them through Resource.map on chatData. Fields outside chatData, such
 * as pending edits, the read in progress and event keys, change with a plain copy.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature

import app.chat.event.AttachmentEffect
import app.chat.event.BatchEffect
import app.chat.event.ChatDataState
import app.chat.event.ChatEffect
import app.chat.event.ChatHiddenChanged
import app.chat.event.ChatInfoUpdated
import app.chat.event.ChatLoadFailed
import app.chat.event.ChatLoaded
import app.chat.event.ChatState
import app.chat.event.DismissEffect
import app.chat.event.FilePicked
import app.chat.event.InitialEffect
import app.chat.event.Initialized
import app.chat.event.LinksLoaded
import app.chat.event.LocalMessageDeleted
import app.chat.event.LocalMessageFailed
import app.chat.event.TestResultLoadStarted
import app.chat.event.MessageEditFailed
import app.chat.event.MessageEditStarted
import app.chat.event.MessageEdited
import app.chat.event.TestResultLoadFailed
import app.chat.event.MessageLinkSafety
import app.chat.event.MessageReceived
import app.chat.event.MessagesLoaded
import app.chat.event.NotifyAdminError
import app.chat.event.NotifyAdminStarted
import app.chat.event.NotifyAdminSuccess
import app.chat.event.OpenAddress
import app.chat.event.OpenVacancyAddress
import app.chat.event.QuitChatError
import app.chat.event.QuitChatSuccess
import app.chat.event.ReadLastMessageError
import app.chat.event.ReadLastMessageStarted
import app.chat.event.ReadLastMessageSuccess
import app.chat.event.ResetEffect
import app.chat.event.SendChatEventSuccess
import app.chat.event.SendChatEventError
import app.chat.event.SendChatEventStarted
import app.chat.event.ScheduledText
import app.chat.event.ScreenVisibilityChangedEffect
import app.chat.event.StartEffect
import app.chat.event.StopEffect
import app.chat.event.SuggestSelectedEffect
import app.chat.event.TestResultAttached
import app.chat.event.TextMessageAdded
import chat.access.ChatAccessState
import chat.message.ChatMessage
import chat.message.ChatMessagesInfo
import chat.message.DeliveryState
import chat.message.MessageData
import chat.message.MessageFlags
import chat.message.MyMessage
import chat.message.OthersPeopleMessage
import chat.message.UnsupportedMessage
import chat.model.UnreadMessagesState
import java.util.Date
import resource.Resource

/**
 * Makes the chat's next state from an effect of [ChatActor] and its use cases.
 */
internal class ChatReducer : (ChatState, ChatEffect) -> ChatState {

    /**
     * BatchEffect folds its effects in order, each seeing the state the last one left:
     * [StartEffect, ChatLoaded] gives Loading, then Success. StartEffect and ResetEffect keep the
     * data already shown while loading, and ResetEffect also clears shouldReset. Hiding the screen
     * sets shouldReset, and showing it leaves the data as it is. DismissEffect only turns a
     * Failure back into Empty. Loaded and received messages are kept sorted by date. A request key
     * enters eventsInProgress on start and leaves it on success or error.
     */
    override fun invoke(state: ChatState, effect: ChatEffect): ChatState = when (effect) {
        is BatchEffect -> effect.effects.fold(state, ::invoke)
        is StartEffect -> state.copy(chatData = Resource.Loading(state.chatData.data))
        is ChatLoaded -> state.loaded(effect)
        is ChatLoadFailed -> state.copy(chatData = Resource.Failure(effect.error))
        is DismissEffect -> if (state.chatData is Resource.Failure) state.copy(chatData = Resource.Empty) else state
        is ResetEffect -> state.copy(chatData = Resource.Loading(state.chatData.data?.copy(shouldReset = false)))
        is ScreenVisibilityChangedEffect -> state.copy(isScreenVisible = effect.isVisible)
            .updateData { if (effect.isVisible) it else it.copy(shouldReset = true) }
        is TextMessageAdded -> state.updateData { data ->
            val sending = data.pendingMessages.firstOrNull { it.localId == effect.localId }
            // A pending message with the same localId means a resend: only its status goes back to
            // Sending, and the draft stays. Otherwise a new local message is appended and the
            // draft is emptied. Example: with pending [x failed], effect x gives [x sending];
            // effect y instead gives [x failed, y sending] and ChatMessagesInfo.EMPTY.
            data.copy(
                pendingMessages = if (sending != null) {
                    data.pendingMessages.map { if (it.localId == effect.localId) it.copy(deliveryStatus = DeliveryState.Sending) else it }
                } else {
                    // The new message takes the loaded negotiation's id, or null when there is no
                    // negotiation.
                    data.pendingMessages + localMessage(effect.localId, effect.messageText, data.negotiation?.id)
                },
                messagesInfo = if (sending != null) data.messagesInfo else ChatMessagesInfo.EMPTY,
            )
        }
        is LocalMessageFailed -> state.updateData { data ->
            data.copy(pendingMessages = data.pendingMessages.map {
                // Only the message with this localId turns to Error; with no match the list is
                // unchanged.
                if (it.localId == effect.localId) it.copy(deliveryStatus = DeliveryState.Error(effect.failureMessage)) else it
            })
        }
        is LocalMessageDeleted -> state.updateData { data ->
            data.copy(pendingMessages = data.pendingMessages.filterNot { it.localId == effect.localId })
        }
        is MessageReceived -> state.received(effect.message)
        is MessagesLoaded -> state.updateData { it.copy(messages = effect.messages.sortedBy { message -> message.data.date }) }
        is MessageEdited -> state.updateData { it.copy(messageEditRequest = effect.messageEdit) }
        is MessageEditStarted -> state.copy(
            pendingEditedMessages = state.pendingEditedMessages.filterNot { it.remoteMessageId == effect.pendingEdit.remoteMessageId } +
                effect.pendingEdit
        )
        is MessageEditFailed -> state.copy(pendingEditedMessages = state.pendingEditedMessages.map {
            // A failed edit stays in the list, flagged with its failure message, until a new edit
            // of the same message or that message's arrival removes it. MessageEditStarted keeps
            // at most one edit per remote id.
            if (it.remoteMessageId == effect.remoteMessageId) it.copy(wasFailed = true, failureMessage = effect.failureMessage) else it
        })
        is ScheduledText -> state.updateData { it.copy(messagesInfo = ChatMessagesInfo(effect.text, effect.date)) }
        is SuggestSelectedEffect -> state.updateData { it.copy(messagesInfo = ChatMessagesInfo(effect.suggest.text, Date())) }
        is StopEffect -> state.updateData { it.copy(unreadMessagesState = UnreadMessagesState.None) }
        is ReadLastMessageStarted -> state.copy(readMessageIdInProgress = effect.messageId)
        is ReadLastMessageSuccess -> state.copy(readMessageIdInProgress = null)
            .updateData { it.copy(lastReadMessageId = effect.messageId, unreadMessagesState = UnreadMessagesState.None) }
        is ReadLastMessageError -> state.copy(readMessageIdInProgress = null)
        is SendChatEventStarted -> state.copy(eventsInProgress = state.eventsInProgress + effect.requestKey)
        is SendChatEventSuccess -> state.copy(eventsInProgress = state.eventsInProgress - effect.requestKey)
        is SendChatEventError -> state.copy(eventsInProgress = state.eventsInProgress - effect.requestKey)
        is ChatHiddenChanged -> state.updateData { data ->
            val access = data.chatAccessState
            // Only ResumeData has a visible flag to flip; any other access state passes through
            // unchanged.
            data.copy(chatAccessState = if (access is ChatAccessState.ResumeData) access.copy(visible = !effect.isHidden) else access)
        }
        is LinksLoaded -> state.updateData { data ->
            data.copy(messages = data.messages.map { message ->
                effect.links[message.data.id]?.let { link -> message.withData(message.data.copy(link = link)) } ?: message
            })
        }
        is TestResultAttached -> state.updateData { data ->
            data.copy(messages = data.messages.map { message ->
                if (message.data.id == effect.messageId) message.withData(message.data.copy(hasTestResult = true)) else message
            })
        }
        is NotifyAdminStarted -> state.copy(isSupportRatingInProgress = true)
        is NotifyAdminSuccess, is NotifyAdminError -> state.copy(isSupportRatingInProgress = false)
        // These change nothing the chat keeps: their news tell the screen what to show.
        is AttachmentEffect, is FilePicked, is InitialEffect, is Initialized, is TestResultLoadStarted, is TestResultLoadFailed,
        is MessageLinkSafety, is OpenAddress, is OpenVacancyAddress, is QuitChatError, is QuitChatSuccess,
        is ChatInfoUpdated -> state
    }

    /**
     * Leaves the other ChatState fields untouched; what happens when no data is loaded depends on
     * Resource.map.
     */
    private fun ChatState.updateData(update: (ChatDataState) -> ChatDataState): ChatState =
        copy(chatData = chatData.map(update))

    /**
     * Builds fresh chat data from a loaded chat but keeps what only the screen knows. The access
     * state and the message being edited carry over from the previous data, and the access state
     * starts as NoResume on a first load.
     */
    private fun ChatState.loaded(effect: ChatLoaded): ChatState {
        val chat = effect.chat
        val previous = chatData.data
        // A non-blank negotiation id from the params wins; a blank or null one falls back to the
        // chat's. Example: "" with the chat's negotiation id n gives n.
        val negotiationId = negotiationId?.takeIf { it.isNotBlank() } ?: chat.negotiation?.id
        // Pending messages that page one already holds as a MyMessage with the same localId are
        // dropped, so a delivered message is not shown twice. Any unread count above zero gives
        // Unread with the chosen negotiation id.
        val data = ChatDataState(
            negotiation = chat.negotiation,
            vacancy = chat.vacancy,
            chatAccessState = previous?.chatAccessState ?: ChatAccessState.NoResume,
            participants = chat.participants,
            messages = chat.messagesPage1,
            pendingMessages = effect.pendingMessages.filterNot { pending -> chat.messagesPage1.any { it is MyMessage && it.localId == pending.localId } },
            unreadMessagesState = if (chat.unreadMessagesCount > 0) UnreadMessagesState.Unread(negotiationId) else UnreadMessagesState.None,
            writeBlockedReason = chat.writeMessageBlockedReasonCode,
            messagesInfo = effect.draft,
            messageEditRequest = previous?.messageEditRequest,
            lastReadMessageId = chat.lastReadMessageId,
        )
        // Blank titles from the server keep the current ones, and isRefresh is true whenever data
        // was already there.
        return copy(
            negotiationId = negotiationId,
            title = chat.displayTitle.ifBlank { title },
            subtitle = chat.displaySubtitle.ifBlank { subtitle },
            chatData = Resource.Success(data, isRefresh = previous != null),
        )
    }

    /**
     * An arriving message clears the pending edit with its id, replaces any message with its id,
     * and removes the pending copy with its localId. Example: messages [m1 at 1, m2 at 3] and a
     * new m2 at 3 give [m1, new m2]; a new m3 at 2 gives [m1, m3, m2].
     */
    private fun ChatState.received(message: ChatMessage): ChatState = copy(
        pendingEditedMessages = pendingEditedMessages.filterNot { it.remoteMessageId == message.data.id.toString() },
    ).updateData { data ->
        val localId = (message as? MyMessage)?.localId
        data.copy(
            messages = (data.messages.filterNot { it.data.id == message.data.id } + message).sortedBy { it.data.date },
            pendingMessages = data.pendingMessages.filterNot { it.localId == localId },
        )
    }

    /**
     * Subtypes other than the three listed come back unchanged, so loaded links and test result
     * marks skip them.
     */
    private fun ChatMessage.withData(data: MessageData): ChatMessage = when (this) {
        is MyMessage -> copy(data = data)
        is OthersPeopleMessage -> copy(data = data)
        is UnsupportedMessage -> copy(data = data)
        else -> this
    }

    /**
     * Builds the local copy shown until the server's message replaces it: fresh MessageData with
     * the text and negotiation id, status Sending, and not editable.
     */
    private fun localMessage(localId: String, text: String, negotiationId: String?) = MyMessage(
        data = MessageData.create().copy(text = text, negotiationId = negotiationId),
        images = emptyList(),
        textButtons = emptyList(),
        deliveryStatus = DeliveryState.Sending,
        localId = localId,
        canEdit = false,
        hasBeenEdited = false,
        negotiationsState = null,
        messageFlags = MessageFlags(),
        messageMetadata = null,
    )
}
