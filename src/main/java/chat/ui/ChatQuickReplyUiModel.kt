/*
 * One quick-reply option with an id, its text and an isInsertText flag.
 */
package chat.ui

import androidx.compose.runtime.Immutable

@Immutable
data class ChatQuickReplyUiModel(
    val id: String,
    val text: String,
    val isInsertText: Boolean,
)
