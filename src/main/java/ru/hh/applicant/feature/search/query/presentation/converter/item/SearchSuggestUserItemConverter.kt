/*
 * Turns the text the user typed into a suggest row that shows the text over a subtitle from
 * resources. A tap sets the search's position to that text.
 */
package ru.hh.applicant.feature.search.query.presentation.converter.item

import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.feature.search.query.presentation.model.SearchSuggestUiItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import suggestres.SearchHints
import toothpick.InjectConstructor

/**
 * The text the user typed, searched as it is.
 */
@InjectConstructor
class SearchSuggestUserItemConverter(
    private val resourceSource: ResourceSource,
) {

    /**
     * Unlike the company row, this change carries no search field, only the request key and the
     * text.
     */
    fun convert(requestKey: String, text: String): SearchSuggestUiItem = SearchSuggestUiItem(
        text, resourceSource.getString(SearchHints.userItemSubtitle), "search_suggest_user_item",
        SearchChangeAction.ChangePosition(requestKey, text),
    )
}
