package ru.hh.applicant.feature.search_vacancy.shorten.experiment.outer

/**
 * What the short vacancy list tells the screen that hosts it.
 */
sealed class ShortVacancyEvent {
    data class ShowErrorMessage(val message: String) : ShortVacancyEvent()

    data class ShowConnectionError(val message: String) : ShortVacancyEvent()
}
