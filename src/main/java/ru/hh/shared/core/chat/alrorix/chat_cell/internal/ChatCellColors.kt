/*
 * Holds the chat cell's background colours for each interaction state, plus the focus stroke
 * colour. getBackgroundColor chooses the background for a state, and pressed wins over hovered
 * when both apply.
 */
package ru.hh.shared.core.chat.alrorix.chat_cell.internal

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

@Immutable
internal data class ChatCellColors(
  private val background: Color,
  private val backgroundHovered: Color,
  private val backgroundPressed: Color,
  val strokeFocused: Color,
) {

  fun getBackgroundColor(
    transitionState: ComponentInteractionState,
  ): Color = when (transitionState) {
    ComponentInteractionState.Hovered -> backgroundHovered
    ComponentInteractionState.Pressed -> backgroundPressed
    ComponentInteractionState.HoveredPressed -> backgroundPressed
    else -> background
  }
}
