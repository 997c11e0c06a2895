/*
 * Maps a search loading failure to the full-screen error state: a header, a message and a retry
 * button text chosen by the exception type. The error itself is kept in the state.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2

import resources.ErrorStrings
import strings.SearchStrings
import ru.hh.applicant.feature.search_vacancy.full.domain.exception.BlackListedException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import vacancy.search.list.SearchListState
import vacancy.search.list.VacancySearchErrorDescription

@InjectConstructor
class VacancySearchErrorStateConverter(
    private val resourceSource: ResourceSource
) {

    /**
     * A null error matches neither type check, so it takes the generic else branch.
     */
    fun convert(error: Throwable?): SearchListState.ErrorState = when (error) {
        is BlackListedException -> {
            // A blacklisted search gets its own title, message and button text.
            val textHeader = resourceSource.getString(SearchStrings.blackListedErrorTitle)
            val textMessage = resourceSource.getString(SearchStrings.blackListedErrorMessage)
            val textButtonTry = resourceSource.getString(SearchStrings.blackListedErrorButton)
            val errorDescription = VacancySearchErrorDescription(textHeader, textMessage, textButtonTry)
            SearchListState.ErrorState(errorDescription, error)
        }

        is NoInternetConnectionException -> {
            // This branch uses the shared no-internet texts with the common retry button.
            val textHeader = resourceSource.getString(ErrorStrings.noInternetTitle)
            val textMessage = resourceSource.getString(ErrorStrings.noInternetError)
            val textButtonTry = resourceSource.getString(ErrorStrings.retryButton)
            val errorDescription = VacancySearchErrorDescription(textHeader, textMessage, textButtonTry)
            SearchListState.ErrorState(errorDescription, error)
        }

        else -> {
            // The title and button come from the shared error strings, while the message is
            // specific to search.
            val textHeader = resourceSource.getString(ErrorStrings.errorTitle)
            val textMessage = resourceSource.getString(SearchStrings.searchErrorMessage)
            val textButtonTry = resourceSource.getString(ErrorStrings.retryButton)
            val errorDescription = VacancySearchErrorDescription(textHeader, textMessage, textButtonTry)
            SearchListState.ErrorState(errorDescription, error)
        }
    }
}
