/*
 * Lets a saved search be opened only after a check on the injected FavoriteStatus, while replacing
 * a search goes straight to the repository without that check.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.session

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.feature.search_vacancy.full.domain.exception.BadAuthException
import search.contracts.SearchRepository
import vacancy.contracts.FavoriteStatus

internal class SearchSessionChangeInteractor @Inject constructor(
    private val autoSearchSource: SearchRepository,
    private val authSource: FavoriteStatus,
) {

    /**
     * The repository's Single is subscribed only after the check completes, so a failed check ends
     * the stream with BadAuthException.
     */
    fun openSearch(id: String): Single<Search> = checkAuthorized()
        .andThen(loadSearch(id))

    fun replaceSearch(
        search: Search,
        oldSearch: Search
    ): Single<Search> = autoSearchSource.updateSearch(search, oldSearch)

    /**
     * fromAction runs the check on each subscription and turns the throw into an error signal.
     */
    private fun checkAuthorized() = Completable.fromAction {
        if (!authSource.getFavorite()) throw BadAuthException()
    }

    private fun loadSearch(id: String): Single<Search> = autoSearchSource.getSearch(id)
}
