/*
 * Turns an analytics tracking call into an aggregator intent: track reads hhLabel from the given
 * BaseHhtmContext and sends it as an HhtmClickEvent, with no logging or navigation done here.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import analytics.HhtmEventTracker
import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 0)
class NorleTecDJFreeWidgetBottomSheetClickListener(
    private val aggregator: NorleTecAggregator
) : HhtmEventTracker {

    override fun track(hhtmContext: BaseHhtmContext) {
        aggregator.accept(NorleTecAggregator.Intent.HhtmClickEvent(hhtmContext.hhLabel))
    }
}
