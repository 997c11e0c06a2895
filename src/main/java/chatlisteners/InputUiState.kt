package chatlisteners

import chat.ui.ChatInputUiModel

/**
 * The chat input's UI state: the input model that the chat screen draws (its spec and length limit).
 */
typealias InputUiState = ChatInputUiModel
