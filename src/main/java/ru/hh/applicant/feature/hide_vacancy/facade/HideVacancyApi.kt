package ru.hh.applicant.feature.hide_vacancy.facade

import io.reactivex.Completable

/**
 * What the rest of the app asks of the vacancies and employers the user hid from the search.
 */
interface HideVacancyApi {

    fun clearHiddenVacancies(): Completable

    fun clearHiddenEmployers(): Completable
}
