/*
 * Contract for a suggest input. suggest fetches matches for a query as an Rx Single, applySuggest
 * commits a chosen item or the raw query as a Completable, and mapToSuggestItems turns results
 * into list items.
 */
package app.suggest

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestItem
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams

interface SuggestContract {
    fun refresh() {}

    fun suggest(query: String, params: SuggestParams): Single<out List<SuggestData>>

    /**
     * query and suggestData are both nullable, so implementations must handle either one being
     * absent.
     */
    fun applySuggest(
        requestCode: Int,
        query: String?,
        suggestData: SuggestData?,
        params: SuggestParams
    ): Completable

    fun mapToSuggestItems(items: List<SuggestData>): List<SuggestItem<SuggestData>>
}
