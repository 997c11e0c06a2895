package ru.hh.applicant.core.model.vacancy

import ru.hh.applicant.core.model.search.SearchMapInit
import ru.hh.applicant.core.model.vacancy.corrector.SearchFixes
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.shared.core.model.location.LocationRegion

/**
 * One page of a vacancy search: the vacancies found on it and what the server says of the whole
 * search.
 */
data class FoundVacancyListResult(
    val vacancies: List<SmallVacancy>,
    val vacanciesRegion: LocationRegion? = null,
    val searchMapInit: SearchMapInit? = null,
    val searchId: String = "",
    val hasError: Boolean = false,
    val searchFixes: SearchFixes? = null,
    val searchSuggest: SearchSuggest? = null,
    val limit: Int = 0,
    val page: Int = 0,
    val offset: Int = 0,
    val total: Int = 0,
    val pageCount: Int = 0,
    val alternateUrl: String = "",
) {
    val items: List<SmallVacancy>
        get() = vacancies

    /** Vacancies up to the end of this page: those of the pages before it and its own. */
    val loadedCount: Int
        get() = offset + vacancies.size

    /** Vacancies found by the whole search, on every page. */
    val foundCount: Int
        get() = total
}
