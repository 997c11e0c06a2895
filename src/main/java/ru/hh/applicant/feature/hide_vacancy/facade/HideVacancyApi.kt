package ru.hh.applicant.feature.hide_vacancy.facade

import io.reactivex.Completable
import io.reactivex.Observable
import vacancy.events.HiddenVacancyEvent

/**
 * What the rest of the app asks of the vacancies and employers the user hid from the search.
 */
interface HideVacancyApi {

    fun clearHiddenVacancies(): Completable

    fun clearHiddenEmployers(): Completable

    fun observeHiddenVacancies(): Observable<HiddenVacancyEvent>

    fun hideEmployer(employerId: String): Completable

    fun restoreEmployer(employerId: String): Completable
}
