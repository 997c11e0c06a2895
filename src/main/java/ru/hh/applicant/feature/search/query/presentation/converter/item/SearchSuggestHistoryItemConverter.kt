package ru.hh.applicant.feature.search.query.presentation.converter.item

import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.feature.search.query.presentation.model.SearchSuggestUiItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.text.DetailsCalculator
import searchhistory.SearchHistoryItem
import suggestres.SearchHints
import toothpick.InjectConstructor

/**
 * A search of the history: its position (or any position) over its parameters; a tap runs it
 * again as a whole.
 */
@InjectConstructor
class SearchSuggestHistoryItemConverter(
    private val resourceSource: ResourceSource,
    private val detailsCalculator: DetailsCalculator,
) {

    fun convert(requestKey: String, item: SearchHistoryItem): SearchSuggestUiItem = SearchSuggestUiItem(
        title = item.search.state.position.ifBlank { resourceSource.getString(SearchHints.anyPosition) },
        subtitle = detailsCalculator.calculate(item.searchParams),
        tag = "search_suggest_history_item",
        change = SearchChangeAction.ChangeSearch(requestKey, item.search),
    )
}
