package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature

import app.chat.event.AttachmentEffect
import app.chat.event.ChatAction
import app.chat.event.ChatEffect
import app.chat.event.ChatEffect2
import app.chat.event.ChatState
import app.chat.event.LocalMessageFailed
import app.chat.event.MessageEditFailed
import app.chat.event.MessageFailed
import app.chat.event.MessageLinkSafety
import app.chat.event.NotifyAdminError
import app.chat.event.NotifyAdminSuccess
import app.chat.event.OpenAddress
import app.chat.event.OpenVacancyAddress
import app.chat.event.QuitChatError
import app.chat.event.QuitChatSuccess
import app.chat.event.TestResultAttached

/**
 * What the chat tells its screen once an effect is reduced: the links to warn of, the results of calls
 * that show no state, where to go.
 */
internal class ChatNewsPublisher : (ChatAction, ChatEffect, ChatState) -> ChatEffect2? {

    override fun invoke(action: ChatAction, effect: ChatEffect, state: ChatState): ChatEffect2? = when (effect) {
        is MessageLinkSafety -> ChatEffect2.LinkWarning(effect.messageId, effect.chatLinkSafety)
        is TestResultAttached -> ChatEffect2.OpenUrl(effect.testResultUrl)
        is MessageFailed -> ChatEffect2.Failure(effect.error)
        is NotifyAdminSuccess -> ChatEffect2.Back()
        is NotifyAdminError -> ChatEffect2.Failure(effect.error)
        is QuitChatSuccess -> ChatEffect2.Close()
        is QuitChatError -> ChatEffect2.Failure(effect.error)
        is OpenAddress -> ChatEffect2.ShowArea(effect.areaName)
        is OpenVacancyAddress -> ChatEffect2.ShowVacancyAddress(state.chatData.data?.vacancy?.name.orEmpty(), effect.address)
        is AttachmentEffect -> ChatEffect2.ShowAttachment(effect.attachment)
        is LocalMessageFailed -> ChatEffect2.MessageSendFailed(effect.localId, effect.failureMessage)
        is MessageEditFailed -> ChatEffect2.MessageSendFailed(effect.remoteMessageId, effect.failureMessage)
        else -> null
    }
}
