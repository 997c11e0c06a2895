/*
 * Turns the typed text into the suggest row that searches it in company names only. The row shows
 * the text over a subtitle from resources, and its change sets the position and the search field
 * together.
 */
package ru.hh.applicant.feature.search.query.presentation.converter.item

import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.feature.search.query.presentation.model.SearchSuggestUiItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import suggestres.SearchHints
import toothpick.InjectConstructor

/**
 * The text searched in the names of the companies only.
 */
@InjectConstructor
class SearchSuggestCompanyItemConverter(
    private val resourceSource: ResourceSource,
) {

    /**
     * The text is both the row's title and the new position. requestKey is put into the change as
     * it is.
     */
    fun convert(requestKey: String, text: String): SearchSuggestUiItem = SearchSuggestUiItem(
        text, resourceSource.getString(SearchHints.companyItemSubtitle), "search_suggest_company_item",
        SearchChangeAction.ChangePositionAndSearchField(requestKey, text, COMPANY_NAME_FIELD),
    )

    private companion object {
        // This is the search field handed to ChangePositionAndSearchField for the company-name
        // search.
        const val COMPANY_NAME_FIELD = "company_name"
    }
}
