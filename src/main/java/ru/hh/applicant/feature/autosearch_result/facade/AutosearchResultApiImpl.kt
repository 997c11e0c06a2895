/*
 * Loads the user's autosearches from the server through a lazily built network API and keeps the
 * last load in a behavior subject, whose value each new observer gets at once and which each later
 * load replaces. Every call that creates or changes an autosearch on the server then reloads the
 * whole list and pushes it to the subject, so the counts and lists seen elsewhere follow the
 * change. Clearing pushes a fixed empty result that observers see as no autosearches but that
 * loading treats as nothing kept.
 */
package ru.hh.applicant.feature.autosearch_result.facade

import androidx.fragment.app.Fragment
import autosearch.AutosearchResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchInfo
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.autosearch_result.data.AutosearchNetwork
import ru.hh.applicant.feature.autosearch_result.data.AutosearchNetworkApi
import ru.hh.applicant.feature.autosearch_result.presentation.AutosearchListFragment
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The user's autosearches from the server, kept once loaded so that their observers get each new load.
 */
@InjectConstructor
class AutosearchResultApiImpl(
    private val apiBuilder: NetworkApiBuilder,
) : AutosearchResultApi {

    /**
     * Built on first use, which only happens inside a deferred call, so no API is made until
     * something subscribes.
     */
    private val api: AutosearchNetworkApi by lazy { apiBuilder.createApi(AutosearchNetworkApi::class) }

    /**
     * Starts with no value: observers get nothing until the first load or clear pushes one.
     */
    private val results = BehaviorSubject.create<AutosearchResult>()

    /** What a log out hands the observers: no autosearches, and none kept as loaded. */
    private val cleared = AutosearchResult(emptyList())

    /**
     * Sums the new counts of all autosearches on each push; for new counts 3 and 2 it gives 5, and
     * for the cleared result 0.
     */
    override fun observeAutosearchCount(): Observable<Int> =
        results.map { result -> result.searches().sumOf { it.info.itemNewCount } }

    override fun updateAutosearchResults(): Completable =
        refreshAutosearchResult(subscribeResult = true).ignoreElement()

    override fun observeAutosearchResult(): Observable<AutosearchResult> = results.hide()

    /**
     * Deferred so the kept value is read on subscription, not at call time. The identity check
     * against the cleared result means that after a log out the next load goes to the server even
     * though the subject holds a value.
     */
    override fun loadAutosearchResult(): Single<AutosearchResult> =
        Single.defer { results.value?.takeIf { it !== cleared }?.let { Single.just(it) } ?: refreshAutosearchResult(subscribeResult = true) }

    /**
     * Each subscription makes a new request; a failed request ends the Single with its error and
     * leaves the kept value as it was.
     */
    override fun refreshAutosearchResult(subscribeResult: Boolean): Single<AutosearchResult> =
        Single.defer { api.getAutosearches() }
            .map { list -> AutosearchResult(list.items.map(::toSearch)) }
            .doOnSuccess { if (subscribeResult) results.onNext(it) }

    /**
     * The new id is given only after the reload succeeds; a reload error ends the call with that
     * error.
     */
    override fun createAutosearch(searchState: SearchState, name: String): Single<String> =
        Single.defer { api.createAutosearch(name, searchState.position, searchState.regionIds) }
            .flatMap { created -> refreshAutosearchResult(subscribeResult = true).map { created.id } }

    override fun getAutosearchResult(forceUpdate: Boolean): Single<AutosearchResult> =
        if (forceUpdate) refreshAutosearchResult(subscribeResult = true) else loadAutosearchResult()

    override fun createAutosearchListFragment(): Fragment = AutosearchListFragment()

    override fun getAutosearch(id: String): Single<Search> = Single.defer { api.getAutosearch(id) }.map(::toSearch)

    override fun deleteAutosearch(id: String): Completable =
        Completable.defer { api.deleteAutosearch(id) }.andThen(refreshAutosearchResult(subscribeResult = true).ignoreElement())

    override fun renameAutosearch(id: String, name: String): Completable =
        Completable.defer { api.changeAutosearch(id, name, null) }.andThen(refreshAutosearchResult(subscribeResult = true).ignoreElement())

    override fun setAutosearchSubscription(id: String, subscription: Boolean): Completable =
        Completable.defer { api.changeAutosearch(id, null, subscription) }.andThen(refreshAutosearchResult(subscribeResult = true).ignoreElement())

    override fun clearAutosearches() {
        results.onNext(cleared)
    }

    /**
     * Maps the server's autosearch to the app's search model, always in autosearch mode.
     */
    private fun toSearch(autosearch: AutosearchNetwork): Search = Search(
        state = SearchState(position = autosearch.text, regionIds = autosearch.area),
        mode = SearchMode.AUTOSEARCH,
        info = SearchInfo(
            id = autosearch.id,
            name = autosearch.name,
            createdAt = autosearch.createdAt,
            itemCount = autosearch.itemsCount,
            itemNewCount = autosearch.newItemsCount,
            isEmailSubscribe = autosearch.subscription,
        ),
    )
}
