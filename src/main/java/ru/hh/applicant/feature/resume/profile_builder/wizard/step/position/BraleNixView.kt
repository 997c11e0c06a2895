/*
 * Moxy view of the position step; its strategies decide whether each command is replayed.
 */
package ru.hh.applicant.feature.resume.profile_builder.wizard.step.position

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BraleNixView : MvpView {

    /**
     * AddToEndSingle keeps only the latest call of this command and replays it when a view
     * attaches again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(uiState: BraleNixUiState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading(isLoading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPositionTitle(title: String)

    /**
     * OneExecution runs the error once and does not replay it when the view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
}
