/*
 * Creates a ShortVacancyVMWrapper for the given search params. It pairs a converter from
 * ShortVacancyEvent to the caller's event type T1 with one from the caller's UI event type T2 to
 * ShortVacancyUiEvent, where a null result is allowed.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.facade


import ru.hh.applicant.feature.search_vacancy.shorten.experiment.ShortVacancyVMWrapper
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.outer.ShortVacancyEvent
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.outer.ShortVacancyUiEvent
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams

import toothpick.InjectConstructor

@InjectConstructor
class ShortVacancySearchApi {
    fun <T1 : Any, T2> createVmWrapper(
        eventConverter: Function1<ShortVacancyEvent, T1>,
        eventUiConverter: Function1<T2, ShortVacancyUiEvent?>,
        params: ShortVacancySearchParams
    ): ShortVacancyVMWrapper<T1, T2> {
        return ShortVacancyVMWrapper(
            eventConverter,
            eventUiConverter,
            params,
        )
    }
}
