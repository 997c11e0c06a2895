package ru.hh.applicant.feature.search_vacancy.full.presentation.list

/**
 * The one-off events of the results list's view model: a message to show, and a search that found nothing.
 */
sealed class VacancyResultListAction {

    data class ShowMessage(val message: String?) : VacancyResultListAction()

    class ShowResultListEmpty : VacancyResultListAction()
}
