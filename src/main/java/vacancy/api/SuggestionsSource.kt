/*
 * Offers a list of suggestion strings and a stream that emits single strings.
 */
package vacancy.api

import io.reactivex.Observable

interface SuggestionsSource {

    val suggestions: List<String>

    fun observeSuggestions(): Observable<String>
}
