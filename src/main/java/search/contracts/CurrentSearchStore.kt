/*
 * Saves the current search and reads it back, through RxJava Completable and Single results.
 */
package search.contracts

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.applicant.core.model.search.Search

interface CurrentSearchStore {
    fun saveCurrentSearch(newSearch: Search): Completable
    fun getCurrentSearch(): Single<Search>
}
