/*
 * Streams Search updates as an Observable for a given request key.
 */
package search.contracts

import io.reactivex.Observable
import ru.hh.applicant.core.model.search.Search

interface SearchObserver {
    fun observeSearch(requestKey: String): Observable<Search>
}
