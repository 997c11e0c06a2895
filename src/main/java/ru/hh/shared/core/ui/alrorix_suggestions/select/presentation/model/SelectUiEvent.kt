package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.model

import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature

/**
 * One-off events of the select sheet.
 */
sealed interface SelectUiEvent {

    /**
     * The sheet leaves, by [action].
     */
    data class Exit(val action: SelectFeature.ExitAction) : SelectUiEvent

    /**
     * New items came: the list goes back to its top.
     */
    data object Loaded : SelectUiEvent

    /**
     * The selection changed and the sheet asks before it leaves.
     */
    data object ShowAlert : SelectUiEvent
}
