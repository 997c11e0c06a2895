/*
 * Routes each chat message command to a send, retry or edit operation and returns that operation's
 * stream of chat effects. The public handle method switches on the command type. Quick replies and
 * action commands go straight to their use cases. The other branches first look up pending, edited
 * or existing messages in the given ChatState and return an empty Observable when nothing
 * qualifies. The class holds no mutable state, so each call depends only on the state and command
 * passed in.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message

import app.chat.event.ChatEffect
import app.chat.event.ChatState
import app.chat.event.MessageCommand

import chat.message.DeliveryState
import chat.message.MyMessage

import io.reactivex.Observable

import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.base.BaseEditMessageUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.retry_send.RetrySendAttachmentUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.retry_send.RetrySendMessageUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send.SendAttachmentUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send.SendEditedMessageUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send.SendQuickReplyMessageUseCase
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.use_case.send_message.send.SendSimpleMessageUseCase

import toothpick.InjectConstructor

@InjectConstructor
class SendMessageUseCase(
    private val sendSimpleMessageUseCase: SendSimpleMessageUseCase,
    private val sendQuickReplyMessageUseCase: SendQuickReplyMessageUseCase,
    private val sendAttachmentUseCase: SendAttachmentUseCase,
    private val retrySendMessageUseCase: RetrySendMessageUseCase,
    private val retrySendAttachmentUseCase: RetrySendAttachmentUseCase,
    private val sendEditedMessageUseCase: SendEditedMessageUseCase,
    private val baseEditMessageUseCase: BaseEditMessageUseCase,
) {

    /**
     * This when is used as an expression without an else, so it compiles only while it covers
     * every MessageCommand subtype; a new subtype needs a branch here.
     */
    fun handle(
        state: ChatState,
        wish: MessageCommand
    ): Observable<ChatEffect> = when (wish) {
        is MessageCommand.CustomMessageCommand -> handleCustomMessage(state, wish)
        is MessageCommand.QuickReplyCommand -> handleQuickReply(state, wish)
        is MessageCommand.ActionCommand -> handleActionCommand(state, wish)
        is MessageCommand.LetterMessage -> handleLetter(state, wish)
        is MessageCommand.MessageIds -> handleMessageIds(state, wish)
    }

    /**
     * Picks a path by priority: retry a pending message that has an attachment, then retry a
     * pending plain message, then resend a pending edit whose remote id matches. When none
     * applies, it returns an empty stream.
     */
    private fun handleMessageIds(state: ChatState, wish: MessageCommand.MessageIds): Observable<ChatEffect> {
        val localId = wish.messageLocalId
        // A remote id of 0 is treated as absent
        val remoteId = wish.messageRemoteId.takeIf { it != 0L }?.toString()
        // Only a message with the same local id that is still in Pending delivery status can be
        // retried; if chat data is not loaded this is null.
        val myMessage = state.chatData.data
            ?.pendingMessages
            ?.firstOrNull { it.localId == localId && it.deliveryStatus is DeliveryState.Pending }
        val pendingMessage = state.pendingEditedMessages
            .firstOrNull { it.remoteMessageId == remoteId }
        val attachContent = myMessage?.data?.attachContent
        return when {
            // requireNotNull cannot fail here, because attachContent is non-null only when
            // myMessage was found.
            attachContent != null -> retrySendAttachmentUseCase.retry(state, requireNotNull(myMessage))
            myMessage != null -> retrySendMessageUseCase.retry(state, myMessage)
            pendingMessage != null -> sendEditedMessageUseCase.send(state, pendingMessage)
            else -> Observable.empty()
        }
    }

    private fun handleActionCommand(state: ChatState, wish: MessageCommand.ActionCommand) = sendAttachmentUseCase.send(
        state, wish.actionType
    )

    /**
     * Returns an empty stream when chat data is missing, no MyMessage has the local id, it has no
     * server id, it cannot be edited, or the trimmed text is blank.
     */
    private fun handleLetter(state: ChatState, wish: MessageCommand.LetterMessage): Observable<ChatEffect> {
        val chatData = state.chatData.data ?: return Observable.empty()
        val letterMessage = wish.letter.trim()
        val chatMessage = chatData.messages
            .firstOrNull { it is MyMessage && it.localId == wish.messageLocalId } as? MyMessage
        val remoteId = chatMessage?.data?.id?.toString()
        val requestEdit = chatMessage != null && chatMessage.canEdit && letterMessage.isNotBlank()
        return if (remoteId != null && requestEdit) {
            // The chat's remote id comes from state, and the message's server id comes from the
            // matched message.
            baseEditMessageUseCase.edit(state.remoteId, remoteId, letterMessage)
        } else {
            Observable.empty()
        }
    }

    private fun handleQuickReply(
        state: ChatState,
        wish: MessageCommand.QuickReplyCommand
    ) = sendQuickReplyMessageUseCase.send(state, wish.quickReply)

    /**
     * Uses the messages info title when the command carries no text. A pending messageEditRequest
     * takes priority over sending new text.
     */
    private fun handleCustomMessage(
        state: ChatState,
        wish: MessageCommand.CustomMessageCommand
    ): Observable<ChatEffect> {
        val customMessage = (wish.customMessage ?: state.chatData.data?.messagesInfo?.title)?.trim()
        val chatData = state.chatData.data
        // Despite its name, requestEdit gates sending a new simple message: chat data must exist,
        // isEditAllowed must be true and the text must be non-blank. For example, "   " trims to
        // "" and nothing is sent.
        val requestEdit = chatData != null && chatData.isEditAllowed && !customMessage.isNullOrBlank()
        val editingMessage = chatData?.messageEditRequest
        return when {
            editingMessage != null -> sendEditedMessageUseCase.sendEditRequest(state, editingMessage)
            customMessage != null && requestEdit -> sendSimpleMessageUseCase.send(state, customMessage)
            else -> Observable.empty()
        }
    }
}
