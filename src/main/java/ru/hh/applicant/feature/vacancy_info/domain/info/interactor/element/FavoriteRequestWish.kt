package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import vacancydata.FavoriteRequest

/**
 * A vacancy was added to the favorites or removed, elsewhere in the app.
 */
data class FavoriteRequestWish(val request: FavoriteRequest) : VacancyBarAction()
