package ru.hh.applicant.feature.main_screen.ui.model

import app.resume.period.SearchParams
import cells.CellModel

/**
 * What the user did on the main screen; every part of the screen receives each one.
 */
sealed class MainScreenUiEvent {

    data class DeleteItem(val item: CellModel) : MainScreenUiEvent()

    class ActionCardsShown : MainScreenUiEvent()

    data class ItemSelected(val card: SearchParams) : MainScreenUiEvent()
}
