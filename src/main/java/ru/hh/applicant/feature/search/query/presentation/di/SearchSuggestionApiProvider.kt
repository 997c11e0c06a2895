/*
 * Supplies SearchSuggestionApi by having NetworkApiBuilder create it, and asks the builder again
 * on each get() call.
 */
package ru.hh.applicant.feature.search.query.presentation.di

import javax.inject.Provider
import ru.hh.applicant.feature.search.query.data.api.SearchSuggestionApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class SearchSuggestionApiProvider(
    private val apiBuilder: NetworkApiBuilder
) : Provider<SearchSuggestionApi> {

    override fun get(): SearchSuggestionApi = apiBuilder.createApi(SearchSuggestionApi::class, null)
}
