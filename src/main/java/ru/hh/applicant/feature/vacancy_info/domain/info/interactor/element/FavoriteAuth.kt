package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import vacancydata.FavoriteRequest

/**
 * Adding to the favorites needs sign-in; the request is kept until then.
 */
data class FavoriteAuth(val value: FavoriteRequest) : NorleTecEffect()
