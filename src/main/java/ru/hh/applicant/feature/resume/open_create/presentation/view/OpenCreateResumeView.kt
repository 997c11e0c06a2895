/*
 * A Moxy view contract for the open-create flow. The three error calls use
 * OneExecutionStateStrategy, so they run once and are not replayed to a reattached view. Progress
 * uses AddToEndSingleStrategy, so only its latest value is replayed.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OpenCreateResumeView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoadError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMaxCountError(maxCont: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisible(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSaveError()
}
