/*
 * Fetches search suggestions for a query from the suggestion API and converts the network response
 * into vacancy search suggests.
 */
package ru.hh.applicant.feature.search.query.data

import io.reactivex.Single
import ru.hh.applicant.feature.search.query.data.api.SearchSuggestionApi
import ru.hh.applicant.feature.search.query.data.api.converter.SearchSuggestNetworkConverter
import suggest.VacancySearchSuggest
import toothpick.InjectConstructor

@InjectConstructor
internal class SearchSuggestDataRepository(
  private val api: SearchSuggestionApi,
  private val converter: SearchSuggestNetworkConverter,
) : SearchSuggestRepository {
  /**
   * API errors pass through unchanged, and conversion runs only on success.
   */
  override fun getSearchSuggests(query: String): Single<List<VacancySearchSuggest>> =
    api.getSearchSuggestions(query).map(converter::convert)
}
