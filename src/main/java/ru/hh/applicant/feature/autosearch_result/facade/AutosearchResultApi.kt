package ru.hh.applicant.feature.autosearch_result.facade

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import autosearch.AutosearchResult
import ru.hh.applicant.core.model.search.SearchState

/**
 * What the rest of the app asks of the autosearch results feature.
 */
interface AutosearchResultApi {
    /**
     * The count of new vacancies found by the user's autosearches.
     */
    fun observeAutosearchCount(): Observable<Int>

    fun updateAutosearchResults(): Completable

    /**
     * Saves an autosearch of [searchState] under [name]; gives the new autosearch's id.
     */
    fun createAutosearch(searchState: SearchState, name: String): Single<String>

    /**
     * The user's autosearches, loaded again from the server when [forceUpdate] is set.
     */
    fun getAutosearchResult(forceUpdate: Boolean): Single<AutosearchResult>
}
