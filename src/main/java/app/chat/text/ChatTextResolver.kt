/*
 * Supplies the title and subtitle text resources shown for a chat.
 */
package app.chat.text

import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

interface ChatTextResolver {
    fun getTitle(chat: Chat): TextRes
    fun getSubtitle(chat: Chat): TextRes
}
