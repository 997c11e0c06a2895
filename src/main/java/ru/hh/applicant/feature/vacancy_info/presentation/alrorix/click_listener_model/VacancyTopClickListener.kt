package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import androidx.compose.runtime.Stable
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.analytics.VacancyStatisticsAnalyticsModel
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.VacancyPanelType
import toothpick.InjectConstructor

/**
 * The clicks of the top of the vacancy screen: its statistics cards, and the cell's report once it is shown.
 */
@InjectConstructor
@Stable
class VacancyTopClickListener(
    private val analytics: NorleTecAnalytics,
) {
    val onStatisticsItemClick: (VacancyPanelType) -> Unit = { analytics.logNorleTecCard(it) }

    val onStatisticsClick: (VacancyStatisticsAnalyticsModel) -> Unit = {
        analytics.logVacancyPanelsShown(it.showViewsButtonTypes)
    }
}
