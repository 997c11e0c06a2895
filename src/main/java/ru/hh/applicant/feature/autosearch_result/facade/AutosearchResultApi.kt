package ru.hh.applicant.feature.autosearch_result.facade

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * What the rest of the app asks of the autosearch results feature.
 */
interface AutosearchResultApi {
    /**
     * The count of new vacancies found by the user's autosearches.
     */
    fun observeAutosearchCount(): Observable<Int>

    fun updateAutosearchResults(): Completable
}
