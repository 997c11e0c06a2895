/*
 * Loads and updates searches and manages auto-searches by id. Saving an auto-search emits a
 * String, while deletion, renaming and subscription changes are Completables. clearSearches runs
 * synchronously.
 */
package search.contracts

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.applicant.core.model.search.Search

interface SearchRepository {
    fun saveAutoSearch(search: Search, autoSearchName: String): Single<String>
    fun getSearch(id: String): Single<Search>
    fun deleteAutoSearch(autoSearchId: String): Completable
    fun updateSearch(search: Search, oldSearch: Search): Single<Search>
    fun clearSearches()
    fun renameAutoSearch(autoSearchId: String, name: String): Completable
    fun setAutoSearchSubscription(autoSearchId: String, subscription: Boolean): Completable
}
