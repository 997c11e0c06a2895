package ru.hh.applicant.feature.main_screen.ui.model

import app.resume.period.SearchParams

/**
 * One-off events the main screen's view model sends to the screen.
 */
sealed class MainScreenEvent {

    object Idle : MainScreenEvent()

    data class ShowSnackbar(
        val message: String,
        val actionMessage: String? = null,
        val onActionButtonClick: (() -> Unit)? = null,
    ) : MainScreenEvent()

    data class DismissSnackbar(val message: String) : MainScreenEvent()

    /**
     * An action card came into the main screen's list.
     */
    data class ShowActionCard(val cardId: String, val cardType: String, val title: String) : MainScreenEvent()

    data class ShowMultiabilityPoint(val message: String) : MainScreenEvent()

    /**
     * A cell asked for a search to open; the screen hands it back to the view model.
     */
    data class CellClickEvent(val clickableElementId: SearchParams) : MainScreenEvent()

    object ScrollToTop : MainScreenEvent()
}
