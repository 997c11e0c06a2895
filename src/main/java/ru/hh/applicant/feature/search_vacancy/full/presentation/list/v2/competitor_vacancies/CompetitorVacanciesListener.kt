/*
 * Callbacks for a competitor-vacancies block: one reports a vacancy tap with its request id and
 * source label, two report the block being shown or clicked, with its type and item count.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies

import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesType

interface CompetitorVacanciesListener {
    fun onVacancyClick(vacancyId: String, vacancyRequestId: String?, sourceLabel: String?)

    fun onCompetitorVacanciesShown(type: CompetitorVacanciesType, itemsCount: Int)

    fun onCompetitorVacanciesClick(type: CompetitorVacanciesType, itemsCount: Int)
}
