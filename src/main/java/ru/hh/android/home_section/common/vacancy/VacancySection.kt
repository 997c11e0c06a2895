package ru.hh.android.home_section.common.vacancy

import app.resume.period.SearchParams
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersParams
import ru.hh.applicant.core.model.search.Search
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * The vacancy places that features ask the root's navigation to open.
 */
sealed class VacancySection {

    sealed class VacancyActions : VacancySection() {

        /** The results of a vacancy search. */
        data class SearchResultsAction(val params: SearchParams) : VacancyActions()

        /** A new search in place of the current one, from the screen that [hhtmLabel] names. */
        data class SearchAction(val search: Search, val hhtmLabel: HhtmLabel) : VacancyActions()

        /** The search filters screen, opened with [params]. */
        data class SearchFiltersAction(val params: SearchFiltersParams) : VacancyActions()

        /** An employer's page. */
        data class Employer(val employerId: String, val employerName: String) : VacancyActions()

        /** The vacancies of an employer, opened from the screen that [hhtmFromLabel] names. */
        data class EmployerVacancies(
            val employerId: String,
            val employerName: String,
            val hhtmFromLabel: String? = null,
        ) : VacancyActions()
    }
}
