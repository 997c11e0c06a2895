package uimodel

import cells.base.BaseCell
import ru.hh.shared.core.ui.design_system.organisms.zero_state.ZeroStateView

/**
 * The feedback and complaint dialog's content: its buttons, the failure of their load, or nothing
 * yet.
 */
sealed class UiState {

    data class Items(val items: List<BaseCell>) : UiState()

    data class Error(val error: ZeroStateView.Params) : UiState()

    data object Empty : UiState()
}
