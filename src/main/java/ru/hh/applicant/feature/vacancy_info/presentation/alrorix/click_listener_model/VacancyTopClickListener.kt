package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import androidx.compose.runtime.Stable
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShareAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.analytics.VacancyStatisticsAnalyticsModel
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.VacancyPanelType
import toothpick.InjectConstructor

/**
 * The clicks of the top of the vacancy screen: its statistics cards, and the cell's report once it is shown; the
 * header's share (through the feature, whose news carries the vacancy's address) and the video (played outside the
 * app through [urlPublisher]).
 */
@InjectConstructor
@Stable
class VacancyTopClickListener(
    private val analytics: NorleTecAnalytics,
    private val norleTecAggregator: NorleTecAggregator,
    private val urlPublisher: VacancyExternalUrlPublisher,
) {
    val onStatisticsItemClick: (VacancyPanelType) -> Unit = { analytics.logNorleTecCard(it) }

    val onStatisticsClick: (VacancyStatisticsAnalyticsModel) -> Unit = {
        analytics.logVacancyPanelsShown(it.showViewsButtonTypes)
    }

    val onShareClick: () -> Unit = {
        norleTecAggregator.accept(NorleTecAggregator.Intent.ActionIntent(ShareAction))
    }

    val onVideoClick: () -> Unit = {
        norleTecAggregator.withNorleTecSuccessState {
            norleTec.vacancy.videoVacancy?.let { video ->
                analytics.logVideoVacancy()
                urlPublisher.publish(video.videoVacancyUrl)
            }
        }
    }

    val onVideoShown: () -> Unit = { analytics.logVideoVacancyCard() }
}
