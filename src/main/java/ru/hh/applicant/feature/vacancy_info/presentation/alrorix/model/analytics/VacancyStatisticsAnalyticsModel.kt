package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.VacancyPanelType

/**
 * What the statistics cell reports once it is shown: the panels it shows.
 */
@Parcelize
data class VacancyStatisticsAnalyticsModel(
    val showViewsButtonTypes: List<VacancyPanelType>,
) : Parcelable
