package ru.hh.applicant.feature.search.query.data.api.converter

import ru.hh.applicant.feature.search.query.data.api.model.SearchSuggestionsNetwork
import suggest.VacancySearchSuggest
import toothpick.InjectConstructor

/**
 * The server's suggestions as texts to search by; items without a text are left out.
 */
@InjectConstructor
class SearchSuggestNetworkConverter {

    fun convert(network: SearchSuggestionsNetwork): List<VacancySearchSuggest> =
        network.items.mapNotNull { item -> item.text?.takeIf(String::isNotBlank)?.let(::VacancySearchSuggest) }
}
