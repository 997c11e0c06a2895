package ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model

import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData

/**
 * A vacancy card that was tapped in a list, and the label of the list's search.
 */
data class OpenVacancyData(
    val clickData: VacancyCardClickData,
    val hhtmLabel: HhtmLabel,
)
