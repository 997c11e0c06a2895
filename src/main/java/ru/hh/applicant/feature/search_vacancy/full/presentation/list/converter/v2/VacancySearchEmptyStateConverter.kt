/*
 * Builds the plain empty-result state: the title and button text are fixed, and the message is
 * picked from the search. Special searches take priority, then a non-blank position, then a
 * non-blank employer name, then a default text.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2

import strings.SearchStrings
import android.text.Html
import formatting.AddressFormatter
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import vacancy.search.list.SearchListState

@InjectConstructor
class VacancySearchEmptyStateConverter(
    private val resourceSource: ResourceSource,
    private val searchStateConverter: SearchExtendedInfoConverter
) {

    fun convert(searchState: SearchState): SearchListState.EmptyState {
        val title = resourceSource.getString(SearchStrings.emptySearchTitle)
        // The branches are checked top-down. If both position and employer name are filled, the
        // position message wins. A special search overrides both.
        val message = when {
            searchStateConverter.convert(searchState).isSpecialSearch -> resourceSource.getString(SearchStrings.emptySearchSpecialMessage)
            // Html.fromHtml parses markup in the formatted resource. The position goes through
            // AddressFormatter first, while the employer name below is inserted as is.
            searchState.position.isNotBlank() -> Html.fromHtml(resourceSource.getFormattedString(SearchStrings.emptySearchPositionMessage, AddressFormatter.format(searchState.position)))
            searchState.employerName.isNotBlank() -> Html.fromHtml(resourceSource.getFormattedString(SearchStrings.emptySearchEmployerMessage, searchState.employerName))
            else -> resourceSource.getString(SearchStrings.emptySearchDefaultMessage)
        }
        val buttonText = resourceSource.getString(SearchStrings.emptySearchButton)
        // The message is either a String or the parsed HTML result. toString turns both into plain
        // text, so any styling from the markup is dropped.
        return SearchListState.EmptyState(title, message.toString(), buttonText)
    }
}
