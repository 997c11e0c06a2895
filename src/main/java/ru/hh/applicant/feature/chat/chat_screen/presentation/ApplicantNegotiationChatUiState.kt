package ru.hh.applicant.feature.chat.chat_screen.presentation

import chatlisteners.InputUiState
import chatlisteners.LinkPreviewUi

/**
 * Header texts and input state sit outside data, so they stay in place whichever ChatUiState is
 * shown.
 */
data class ApplicantNegotiationChatUiState(
    val data: ChatUiState,
    val title: String,
    val subtitle: String,
    val menuTitle: String,
    val inputUiState: InputUiState,
    val linkPreviewUi: LinkPreviewUi?,
    /** When the other side was last seen; none when unknown. */
    val lastActivityText: String? = null,
)
