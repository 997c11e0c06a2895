/*
 * Stores a found-vacancy list result together with its search state, and signals completion as a
 * Completable.
 */
package search.contracts

import io.reactivex.Completable
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult

interface SearchResultSaver {
    fun saveSearchResult(searchState: SearchState, result: FoundVacancyListResult): Completable
}
