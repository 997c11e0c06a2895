package ru.hh.applicant.feature.search.query.presentation.converter

import ru.hh.applicant.feature.search.query.facade.SearchSuggestParams
import ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestCompanyItemConverter
import ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestHistoryItemConverter
import ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestRegionItemConverter
import ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestSimpleItemConverter
import ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestUserItemConverter
import ru.hh.applicant.feature.search.query.presentation.model.SearchSuggestUiItem
import searchhistory.SearchHistoryItem
import suggest.VacancySearchSuggest
import toothpick.InjectConstructor

/**
 * The rows of the search suggest. With no text typed: the region row of a suggest opened for the
 * search's whole state, then the searches of the history. With a text: the text itself, the
 * server's suggestions other than it, and the text searched in company names.
 */
@InjectConstructor
class SearchSuggestItemConverter(
    private val params: SearchSuggestParams,
    private val companyItemConverter: SearchSuggestCompanyItemConverter,
    private val historyItemConverter: SearchSuggestHistoryItemConverter,
    private val regionItemConverter: SearchSuggestRegionItemConverter,
    private val simpleItemConverter: SearchSuggestSimpleItemConverter,
    private val userItemConverter: SearchSuggestUserItemConverter,
) {

    fun convert(
        query: String,
        regionName: String?,
        suggests: List<VacancySearchSuggest>,
        history: List<SearchHistoryItem>,
    ): List<SearchSuggestUiItem> {
        val text = query.trim()
        val key = params.requestKey
        if (text.isEmpty()) {
            val region = listOfNotNull(regionItemConverter.convert(regionName).takeIf { params.currentSearch })
            return region + history.map { historyItemConverter.convert(key, it) }
        }
        return listOf(userItemConverter.convert(key, text)) +
            suggests.filterNot { it.text.equals(text, ignoreCase = true) }.map { simpleItemConverter.convert(key, it) } +
            listOfNotNull(companyItemConverter.convert(key, text).takeIf { params.showTabs })
    }
}
