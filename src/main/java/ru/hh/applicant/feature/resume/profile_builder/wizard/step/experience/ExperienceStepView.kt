/*
 * Moxy view contract for the experience step: the latest UI state is kept and replayed to a
 * reattached view, while error messages are delivered once only.
 */
package ru.hh.applicant.feature.resume.profile_builder.wizard.step.experience

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ExperienceStepView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUiState(uiState: ExperienceStepUiState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
}
