package ru.hh.applicant.feature.search.query.facade

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import io.reactivex.Single
import searchhistory.SearchHistoryItem

/**
 * What the search suggest asks of the app: the search section, the region suggest and its pick, and
 * the searches of the history.
 */
interface SearchSuggestDeps {

    fun openSearchRoot()

    fun openRegionSuggest(regionName: String)

    fun getRegionSuggestScreen(regionName: String): Screen

    /** The region picked on [getRegionSuggestScreen]'s screen, as its id and name. */
    fun observeRegionSelectNew(): Observable<Pair<String, String>>

    fun getHistorySearchList(): Single<List<SearchHistoryItem>>

    /** The region picked on the suggest that [openRegionSuggest] opened, as its id and name. */
    fun observeRegionSelect(): Observable<Pair<String, String>>
}
