package deps

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.api.SuggestParams
import suggest.SuggestDataItem

/**
 * What a feature gives the suggest screen, bound in the feature's facade scope: the entries for a
 * query, and what happens to the entry chosen.
 */
interface ParentDeps {

    fun searchSuggestions(query: String, params: SuggestParams): Single<out List<SuggestDataItem>>

    fun selectSuggestion(
        requestCode: Int,
        query: String?,
        suggestData: SuggestDataItem?,
        params: SuggestParams,
    ): Completable
}
