package ru.hh.applicant.feature.hide_vacancy.facade

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import vacancy.events.HiddenVacancyEvent
import vacancy.events.HiddenEmployerEvent

/**
 * What the rest of the app asks of the vacancies and employers the user hid from the search.
 */
interface HideVacancyApi {

    fun clearHiddenVacancies(): Completable

    fun clearHiddenEmployers(): Completable

    fun observeHiddenVacancies(): Observable<HiddenVacancyEvent>

    fun observeHiddenEmployers(): Observable<HiddenEmployerEvent>

    fun getHiddenVacancyIds(): Single<List<String>>

    fun getSoldeZoIds(): Single<List<String>>

    fun hideVacancy(vacancyId: String): Completable

    fun hideEmployer(employerId: String): Completable

    fun restoreEmployer(employerId: String): Completable
}
