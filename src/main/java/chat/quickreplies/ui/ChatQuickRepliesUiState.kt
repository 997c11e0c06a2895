/*
 * Holds the quick replies to show, plus callbacks for a tapped reply and for the list of replies
 * that was shown.
 */
package chat.quickreplies.ui

import androidx.compose.runtime.Immutable
import ru.hh.shared.feature.chat.core.ui.model.quick_reply.ChatQuickReplyUiItem

@Immutable
data class ChatQuickRepliesUiState(
    val quickReplies: List<ChatQuickReplyUiItem>,
    val onClick: (ChatQuickReplyUiItem) -> Unit,
    val onShown: (List<ChatQuickReplyUiItem>) -> Unit
)
