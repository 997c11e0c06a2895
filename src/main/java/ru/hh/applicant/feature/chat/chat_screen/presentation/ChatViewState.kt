/*
 * Lists every state the applicant chat screen can show as a closed sealed hierarchy. A when over
 * ChatViewState must therefore cover Initial, both Content cases, Data and all three Error cases.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation

import chat.ui.ChatInputUiModel
import chat.ui.ChatNavigationBarUiModel
import chat.ui.ChatQuickReplyState
import chat.ui.ChatTimelineItem
import chat.ui.ChatTitleState

sealed interface ChatViewState {
    data object Initial : ChatViewState

    sealed interface Content : ChatViewState {
        /**
         * Holds only the navigation bar; Full below holds nothing at all.
         */
        data class Partial(val navigationBar: ChatNavigationBarUiModel) : Content
        data object Full : Content
    }

    data class Data(
        val navigationBar: ChatNavigationBarUiModel,
        val vacancy: ChatTitleState,
        val messagesCells: List<ChatTimelineItem>,
        val input: ChatInputUiModel,
        val quickReplies: ChatQuickReplyState
    ) : ChatViewState

    sealed interface Error : ChatViewState {
        data object NoInternet : Error
        data object Internal : Error
        /**
         * The one error case that carries data, the app name.
         */
        data class CompanyBlocked(val appName: String) : Error
    }
}
