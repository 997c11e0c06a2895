/*
 * Contract for loading vacancy search suggestions for a query asynchronously.
 */
package ru.hh.applicant.feature.search.query.data

import io.reactivex.Single
import suggest.VacancySearchSuggest

interface SearchSuggestRepository {
  fun getSearchSuggests(query: String): Single<List<VacancySearchSuggest>>
}
