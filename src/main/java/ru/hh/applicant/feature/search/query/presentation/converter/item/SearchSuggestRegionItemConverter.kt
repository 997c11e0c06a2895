package ru.hh.applicant.feature.search.query.presentation.converter.item

import ru.hh.applicant.feature.search.query.presentation.model.SearchSuggestUiItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import suggestres.SearchHints
import toothpick.InjectConstructor

/**
 * The region row: the region picked for the search, or the offer to pick one.
 */
@InjectConstructor
class SearchSuggestRegionItemConverter(
    private val resourceSource: ResourceSource,
) {

    fun convert(regionName: String?): SearchSuggestUiItem =
        SearchSuggestUiItem(resourceSource.getString(SearchHints.regionItemTitle), regionName, "search_suggest_region_item", null)
}
