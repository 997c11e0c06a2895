package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import vacancydata.VacancyLoadData

/**
 * A vacancy was hidden, elsewhere in the app.
 */
data class HideVacancyRequestWish(val data: VacancyLoadData) : VacancyBarAction()
