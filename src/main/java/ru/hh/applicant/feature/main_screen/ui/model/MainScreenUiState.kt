package ru.hh.applicant.feature.main_screen.ui.model

import cells.CellModel

/**
 * The main list's content. The default, empty state is shown until the first state arrives.
 */
data class MainScreenUiState(
    val searchCell: CellModel? = null,
    val userActivity: CellModel? = null,
    val actionCards: List<CellModel> = emptyList(),
    val vacancies: List<CellModel> = emptyList(),
    val autoResponse: CellModel? = null,
    val isLastNoSwipe: Boolean = false,
    val isContentLoaded: Boolean = false,
)
