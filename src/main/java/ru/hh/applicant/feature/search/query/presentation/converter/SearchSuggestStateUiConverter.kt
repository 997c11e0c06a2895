package ru.hh.applicant.feature.search.query.presentation.converter

import ru.hh.applicant.feature.search.query.presentation.model.SearchSuggestUiState
import searchhistory.SearchHistoryItem
import suggest.VacancySearchSuggest
import toothpick.InjectConstructor

/**
 * The search suggest's state for the text typed: the rows of what was loaded for it, or the
 * failure of its load.
 */
@InjectConstructor
class SearchSuggestStateUiConverter(
    private val itemConverter: SearchSuggestItemConverter,
    private val errorUiConverter: SearchSuggestErrorUiConverter,
) {

    fun convert(
        query: String,
        regionName: String?,
        suggests: List<VacancySearchSuggest>,
        history: List<SearchHistoryItem>,
        error: Throwable?,
    ): SearchSuggestUiState = SearchSuggestUiState(
        items = itemConverter.convert(query, regionName, suggests, history),
        error = error?.let(errorUiConverter::convert),
    )
}
