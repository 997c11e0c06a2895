package ru.hh.applicant.feature.search_vacancy.shorten.experiment.outer

import cells.CellModel

/**
 * What the hosting screen's user did to the short vacancy list.
 */
sealed class ShortVacancyUiEvent {
    /** The user swiped a vacancy away: it is to be hidden. */
    data class DeleteItem(val item: CellModel) : ShortVacancyUiEvent()
}
