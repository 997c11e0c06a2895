package ru.hh.applicant.feature.search.query.presentation.converter

import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import suggestres.SearchHints
import toothpick.InjectConstructor

/**
 * The text of a failed load of the suggestions: no connection, or any other failure.
 */
@InjectConstructor
class SearchSuggestErrorUiConverter(
    private val resourceSource: ResourceSource,
) {

    fun convert(error: Throwable): String = resourceSource.getString(
        if (error is NoInternetConnectionException) SearchHints.noConnectionError else SearchHints.loadError
    )
}
