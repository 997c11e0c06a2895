package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The applicant responded to this vacancy: its responses load again, and [status] says the response is new.
 */
data class ReloadNegotiationsListWish(val status: Boolean) : VacancyBarAction()
