package ru.hh.applicant.feature.search_vacancy.filters.facade.model

import java.io.Serializable

/**
 * What the search filters screen is opened for: a new search, the current search or an autosearch.
 */
sealed class SearchFiltersScreenType : Serializable {
    data object CreateSearch : SearchFiltersScreenType()

    data object EditSearch : SearchFiltersScreenType()

    class EditAutosearch : SearchFiltersScreenType()
}
