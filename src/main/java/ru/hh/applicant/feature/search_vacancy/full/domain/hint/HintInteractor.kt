package ru.hh.applicant.feature.search_vacancy.full.domain.hint

import io.reactivex.Observable

/**
 * The hints a result list shows among its vacancies: when hints are on, the offer to save the search
 * as an autosearch, after the first vacancies.
 */
class HintInteractor {

    fun observe(isHintEnabled: Boolean): Observable<List<Hint>> =
        Observable.just(if (isHintEnabled) listOf(Hint(HintType.AUTO_SEARCH, AUTO_SEARCH_HINT_POSITION)) else emptyList())

    private companion object {
        const val AUTO_SEARCH_HINT_POSITION = 3
    }
}
