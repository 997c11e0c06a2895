/*
 * Turns load failures and empty search results into the texts and actions shown by the vacancy
 * list stubs. Errors are mapped by exception type: blacklisting offers a restore action, while a
 * missing connection or any other failure offers retry. For empty results, the description is
 * picked by what narrowed the search: extended filters are checked first, then position, then
 * employer name.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.delegate.stub

import android.text.Html

import javax.inject.Inject

import commonstrings.CommonStringIds

import erroritem.ErrorAdapterItem

import formatting.AddressFormatter

import errorstrings.ErrorStringRes

import strings.SearchStrings

import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.applicant.feature.search_vacancy.full.domain.exception.BlackListedException
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.EmptyState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.ErrorState
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

import stubconverter.VacancyStubConverter

class VacancyResultListStubConverter @Inject constructor(
    private val resourceSource: ResourceSource,
    private val searchStateConverter: SearchExtendedInfoConverter,
) : VacancyStubConverter {

    override fun errorItem(error: Throwable, action: () -> Unit): AdapterItem = ErrorAdapterItem(
        error = error,
        onRetryClick = action,
    )

    /**
     * Null falls into the generic branch, so only a NoInternetConnectionException gives the
     * no-internet text. The chosen id is resolved through resourceSource as the last step.
     */
    override fun errorText(error: Throwable?): String = when (error) {
        is NoInternetConnectionException -> CommonStringIds.noInternetError
        else -> CommonStringIds.commonError
    }.let(resourceSource::getString)

    /**
     * Null and any unmatched throwable get the generic title, a search-specific subtitle and a
     * RETRY action. Every branch keeps the original error in errorData.
     */
    override fun errorState(error: Throwable?): ErrorState = when (error) {
        is BlackListedException -> ErrorState(
            title = resourceSource.getString(SearchStrings.blacklistedTitle),
            subtitle = resourceSource.getString(SearchStrings.blacklistedSubtitle),
            actionText = resourceSource.getString(SearchStrings.blacklistedAction),
            action = VacancyResultListStubAction.RESTORE,
            errorData = error,
        )
        is NoInternetConnectionException -> ErrorState(
            title = resourceSource.getString(ErrorStringRes.noInternetTitle),
            subtitle = resourceSource.getString(ErrorStringRes.noInternetSubtitle),
            actionText = resourceSource.getString(ErrorStringRes.retryAction),
            action = VacancyResultListStubAction.RETRY,
            errorData = error,
        )
        else -> ErrorState(
            title = resourceSource.getString(ErrorStringRes.errorTitle),
            subtitle = resourceSource.getString(SearchStrings.errorSubtitle),
            actionText = resourceSource.getString(ErrorStringRes.retryAction),
            action = VacancyResultListStubAction.RETRY,
            errorData = error,
        )
    }

    override fun emptyState(searchState: SearchState): EmptyState {
        val description =
            when {
                // Filters take precedence over the text fields, so a filtered search that also has
                // a position still gets the extended description rather than the position one.
                searchStateConverter.convert(searchState).isFiltered() ->
                    resourceSource.getString(SearchStrings.emptyExtendedDescription)
                searchState.position.isNotBlank() -> {
                    val position = AddressFormatter.format(searchState.position)
                    // The position is passed through AddressFormatter before it is put into the
                    // formatted string, and the result is parsed as HTML. The employer name below
                    // is inserted unchanged.
                    Html.fromHtml(resourceSource.getFormattedString(SearchStrings.emptyPositionDescription, position))
                }
                searchState.employerName.isNotBlank() -> {
                    val employer = searchState.employerName
                    Html.fromHtml(resourceSource.getFormattedString(SearchStrings.emptyEmployerDescription, employer))
                }
                else -> resourceSource.getString(SearchStrings.emptyDescription)
            }
        return EmptyState(
            title = resourceSource.getString(SearchStrings.emptyTitle),
            description = description.toString(),
            actionText = resourceSource.getString(SearchStrings.emptyAction),
        )
    }
}
