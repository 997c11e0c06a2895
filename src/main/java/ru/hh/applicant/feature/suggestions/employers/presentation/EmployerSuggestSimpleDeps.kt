/*
 * Backs the employer suggest screen. A query goes to the suggestions API and comes back as a list
 * of SuggestItem, and a chosen item is emitted as a SuggestEmployersSearchResult through the
 * publisher.
 */
package ru.hh.applicant.feature.suggestions.employers.presentation

import suggest.SuggestDataItem
import suggestbase.SuggestDepsBase
import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.applicant.feature.suggestions.employers.data.EmployersSuggestApi
import ru.hh.applicant.feature.suggestions.employers.data.network.SuggestionEmployersNetwork
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestResultPublisher
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.api.SuggestParams
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.model.EmptySuggestException
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.convertEach
import toothpick.InjectConstructor
import result.SuggestEmployersSearchResult
import model.SuggestItem

@InjectConstructor
class EmployerSuggestSimpleDeps(
  private val suggestApi: EmployersSuggestApi,
  private val publisher: EmployerSuggestResultPublisher,
) : SuggestDepsBase() {

  override fun searchSuggestions(query: String, params: SuggestParams): Single<out List<SuggestDataItem>> {
    return if (query.isNotBlank()) {
      suggestApi.getSuggestions(query)
        .map { data -> data.items?.filter { it.text.isNullOrBlank().not() }.orEmpty() }
        .map { data ->
          val items = data.convertEach {
            // Entries with null text were already dropped above, so only a null id can abort the
            // conversion here with ConvertException.
            SuggestItem(
              id = it.id ?: throw ConvertException("'${SuggestionEmployersNetwork::id.name}' must not be null"),
              text = it.text ?: throw ConvertException("'${SuggestionEmployersNetwork::text.name}' must not be null")
            )
          }.toMutableList()

          // Offer the typed query itself as an entry when no suggestion matches it
          if (params.withEmptyId && items.none { it.text.equals(query, ignoreCase = true) }) {
            // The typed query goes first with an empty id. For example, the query "acme" with only
            // "Acme Ltd" returned gives two items, with the query first.
            items.add(0, SuggestItem("", query))
          }

          // When withEmptyId is set, the list cannot be empty at this point, because the query is
          // added whenever nothing matches it.
          if (items.isEmpty()) throw EmptySuggestException()

          items
        }
    } else {
      // A blank query skips the network call and yields an empty list rather than
      // EmptySuggestException.
      Single.just(emptyList<SuggestDataItem>())
    }
  }

  override fun selectSuggestion(requestCode: Int, query: String?, suggestData: SuggestDataItem?, params: SuggestParams): Completable {
    // A SuggestItem is emitted only if its id is non-blank, or if withEmptyId is set. Anything
    // else, including null, makes the Completable fail.
    return Completable.fromAction {
      (suggestData as? SuggestItem?)
        ?.takeIf { params.withEmptyId || it.id.isNotBlank() }
        ?.let {
          publisher.emit(SuggestEmployersSearchResult(requestCode, it.id, it.text))
        } ?: throw EmptySuggestException()
    }
  }
}
