package ru.hh.applicant.feature.autosearch_result.facade

import androidx.fragment.app.Fragment
import autosearch.AutosearchResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.search.Search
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
     * The user's autosearches, again each time they change.
     */
    fun observeAutosearchResult(): Observable<AutosearchResult>

    /**
     * The user's autosearches as kept, loaded when nothing is kept yet.
     */
    fun loadAutosearchResult(): Single<AutosearchResult>

    /**
     * The user's autosearches loaded again from the server; [subscribeResult] hands the new result
     * to the observers of [observeAutosearchResult] too.
     */
    fun refreshAutosearchResult(subscribeResult: Boolean): Single<AutosearchResult>

    /**
     * Saves an autosearch of [searchState] under [name]; gives the new autosearch's id.
     */
    fun createAutosearch(searchState: SearchState, name: String): Single<String>

    /**
     * The user's autosearches, loaded again from the server when [forceUpdate] is set.
     */
    fun getAutosearchResult(forceUpdate: Boolean): Single<AutosearchResult>

    /**
     * The screen of the user's autosearches and their results.
     */
    fun createAutosearchListFragment(): Fragment

    /** The autosearch [id] as the server has it now. */
    fun getAutosearch(id: String): Single<Search>

    fun deleteAutosearch(id: String): Completable

    fun renameAutosearch(id: String, name: String): Completable

    /** Turns the e-mails of the autosearch's new vacancies on or off. */
    fun setAutosearchSubscription(id: String, subscription: Boolean): Completable

    /** Drops the autosearches kept since the last load (on log out). */
    fun clearAutosearches()
}
