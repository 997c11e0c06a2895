/*
 * Immutable Compose UI state that maps each action-list button spec to a chat menu action; map
 * keys are unique, so each spec has exactly one action.
 */
package chat.actions

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListButtonSpec

@Immutable
data class ChatActionsUiState(
    val buttonsSpecsToActionMap: Map<ActionListButtonSpec, ChatMenuAction>
)
