/*
 * Contract for loading found vacancies as a single Rx result from pagination params and the
 * current list state, with an optional source label that defaults to null.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search.source

import vacancylist.VacancyListState

import io.reactivex.Single

import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.shared.core.mvi_pagination.FetcherParams

interface VacancyListSource {
    fun getVacancyList(
        params: FetcherParams<*>,
        vacancyListState: VacancyListState,
        sourceLabel: String? = null
    ): Single<FoundVacancyListResult>
}
