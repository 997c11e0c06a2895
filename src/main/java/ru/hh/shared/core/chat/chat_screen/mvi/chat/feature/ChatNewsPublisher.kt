/*
 * Turns an effect of the chat feature into at most one piece of news for the screen, and
 * ChatFeature uses it as its newsPublisher.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature

import app.chat.event.AttachmentEffect
import app.chat.event.ChatAction
import app.chat.event.ChatEffect
import app.chat.event.ChatNews
import app.chat.event.ChatState
import app.chat.event.LocalMessageFailed
import app.chat.event.MessageEditFailed
import app.chat.event.TestResultLoadFailed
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
internal class ChatNewsPublisher : (ChatAction, ChatEffect, ChatState) -> ChatNews? {

    /**
     * Only the effect decides which news goes out: the action is never read, and the state only
     * supplies the vacancy name, which is empty when no chat data is loaded. Failures of the test
     * result, the admin notice and quitting all become ChatNews.Failure. A failed new message and
     * a failed edit both become MessageSendFailed, keyed by localId and remoteMessageId
     * respectively. Any other effect, such as ChatLoaded, gives null, and no news goes out.
     */
    override fun invoke(action: ChatAction, effect: ChatEffect, state: ChatState): ChatNews? = when (effect) {
        is MessageLinkSafety -> ChatNews.LinkWarning(effect.messageId, effect.chatLinkSafety)
        is TestResultAttached -> ChatNews.OpenUrl(effect.testResultUrl)
        is TestResultLoadFailed -> ChatNews.Failure(effect.error)
        is NotifyAdminSuccess -> ChatNews.Back()
        is NotifyAdminError -> ChatNews.Failure(effect.error)
        is QuitChatSuccess -> ChatNews.Close()
        is QuitChatError -> ChatNews.Failure(effect.error)
        is OpenAddress -> ChatNews.ShowArea(effect.areaName)
        is OpenVacancyAddress -> ChatNews.ShowVacancyAddress(state.chatData.data?.vacancy?.name.orEmpty(), effect.address)
        is AttachmentEffect -> ChatNews.ShowAttachment(effect.attachment)
        is LocalMessageFailed -> ChatNews.MessageSendFailed(effect.localId, effect.failureMessage)
        is MessageEditFailed -> ChatNews.MessageSendFailed(effect.remoteMessageId, effect.failureMessage)
        else -> null
    }
}
