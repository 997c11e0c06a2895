package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import vacancydata.FavoriteRequest

/**
 * The vacancy or one of its recommended vacancies was added to or removed from the favorites.
 */
data class ReducerSetEffect(val value: FavoriteRequest) : NorleTecEffect()
