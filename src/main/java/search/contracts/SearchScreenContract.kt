/*
 * Defines the search screen's operations on top of VacancyNavigator. They cover starting vacancy
 * and text searches, showing and saving searches, and opening a search under a request key. They
 * also cover observing change actions for a key, plus the saved search count and reset, employer
 * auto-search, result and back handling.
 */
package search.contracts

import results.ActivityResult
import io.reactivex.Observable
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import vacancy.contracts.VacancyNavigator

interface SearchScreenContract : VacancyNavigator {
    fun searchVacancies(requestKey: String, position: String, regionId: String?)
    fun applyTextSearch(text: String, areas: List<String>)
    fun showSearch(search: Search)
    fun showSaveDialog(search: Search)
    fun openSearch(requestKey: String, search: Search, hhtmLabel: HhtmLabel)
    fun observeResults(requestKey: String): Observable<SearchChangeAction>
    val savedSearchCount: Int

    fun resetSearch()
    fun setEmployerAutoSearch(isEmployerAutoSearch: Boolean)
    fun showSearchResult(result: ActivityResult)
    fun onBackPressed()
}
