package ru.hh.shared.core.ui.alrorix.component.action

import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

/**
 * Gives the colour of a component's action for each interaction state.
 */
interface ActionColorProvider {
    fun colorFor(state: ComponentInteractionState): Color
}
