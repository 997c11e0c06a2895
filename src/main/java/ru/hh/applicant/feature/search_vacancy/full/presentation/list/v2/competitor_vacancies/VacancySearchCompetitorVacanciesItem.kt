/*
 * Holds one competitor-vacancies list entry: its cards, whether more vacancies exist, a loading
 * flag and the listener that gets its events.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonModel
import vacancy.search.list.VacancySearchMarker

@Immutable
data class VacancySearchCompetitorVacanciesItem(
    val items: List<VacancyCardCommonModel>,
    val hasMoreVacancies: Boolean,
    val inProgress: Boolean,
    val listener: CompetitorVacanciesListener
) : VacancySearchMarker {
    /**
     * An empty companion object lets extension functions be declared on this type.
     */
    companion object
}
