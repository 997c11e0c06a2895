/*
 * Models chat timeline rows as five sealed cases: message bubbles, date headers, plain or linked
 * text separators and an unread marker, so an exhaustive when must cover each.
 */
package chat.ui

import androidx.compose.runtime.Immutable
import chat.message.ChatMessage
import ru.hh.shared.core.chat.alrorix.chat_bubble.ChatBubbleSpec
import ru.hh.shared.core.chat.alrorix.chat_date.ChatDateSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
sealed interface ChatTimelineItem {

    /** A message's bubble; [message] is the message it shows, which its taps act on. */
    data class Bubble(val spec: ChatBubbleSpec, val message: ChatMessage? = null) : ChatTimelineItem

    data class Date(val spec: ChatDateSpec) : ChatTimelineItem

    data class TextSeparator(val text: TextRes) : ChatTimelineItem

    data class TextSeparatorWithLink(val text: TextRes, val link: TextRes) : ChatTimelineItem

    /**
     * A data object has one shared instance, so this marker carries no count or position.
     */
    data object UnreadMessagesSeparator : ChatTimelineItem
}
