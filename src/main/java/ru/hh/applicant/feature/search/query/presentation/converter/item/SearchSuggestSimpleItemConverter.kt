/*
 * Turns one server suggestion into a suggest row that shows its text with no subtitle. A tap
 * changes only the search's position to that text.
 */
package ru.hh.applicant.feature.search.query.presentation.converter.item

import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.feature.search.query.presentation.model.SearchSuggestUiItem
import suggest.VacancySearchSuggest
import toothpick.InjectConstructor

/**
 * A suggestion of the server: its text becomes the search's position.
 */
@InjectConstructor
class SearchSuggestSimpleItemConverter {

    /**
     * suggest.text serves as both the title and the new position, so the row shows exactly the
     * position the tap sets.
     */
    fun convert(requestKey: String, suggest: VacancySearchSuggest): SearchSuggestUiItem =
        SearchSuggestUiItem(suggest.text, null, "search_suggest_item", SearchChangeAction.ChangePosition(requestKey, suggest.text))
}
