package ru.hh.android.home_section.common.vacancy

import app.resume.period.SearchParams

/**
 * The vacancy places that features ask the root's navigation to open.
 */
sealed class VacancySection {

    sealed class VacancyActions : VacancySection() {

        /** The results of a vacancy search. */
        data class SearchResultsAction(val params: SearchParams) : VacancyActions()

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
