/*
 * Describes the chat top bar: title, subtitle, menu actions and whether the menu shows.
 */
package chat.ui

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * Marked immutable, so Compose treats it as stable even with the List field.
 */
@Immutable
data class ChatNavigationBarUiModel(
    val title: TextRes.NonCustomizableTextRes,
    val subtitle: TextRes.NonCustomizableTextRes,
    val menuItems: List<ChatMenuAction>,
    val isMenuVisible: Boolean
)
