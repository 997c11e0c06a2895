/*
 * Either a list of quick replies to show, or none at all.
 */
package chat.ui

import androidx.compose.runtime.Immutable

@Immutable
sealed interface ChatQuickReplyState {
    data class Items(val items: List<ChatQuickReplyUiModel>) : ChatQuickReplyState
    data object None : ChatQuickReplyState
}
