package ru.hh.shared.feature.chat.screen_bot.presentation

import chatlisteners.InputUiState
import chatlisteners.LinkPreviewUi

/**
 * The bot chat screen: its content, the bar's texts, the input and the preview of the link being
 * typed.
 */
data class ChatBotUiState(
    val content: ChatBotContentState,
    val title: String,
    val subtitle: String,
    val toolbarTitle: String,
    val inputUiState: InputUiState,
    val linkPreviewUiState: LinkPreviewUi?,
)
