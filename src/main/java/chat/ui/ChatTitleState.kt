/*
 * Either a title with its subtitle is shown, or no title at all.
 */
package chat.ui

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
sealed interface ChatTitleState {
    data object None : ChatTitleState

    data class Visible(val title: TextRes, val subtitle: TextRes) : ChatTitleState
}
