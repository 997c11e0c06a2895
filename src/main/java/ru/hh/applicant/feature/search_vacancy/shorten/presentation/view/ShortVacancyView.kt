package ru.hh.applicant.feature.search_vacancy.shorten.presentation.view

import app.search.shortvacancy.ShortVacancySearchUiState
import cells.base.BaseCell
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The short vacancy list's view: the list's cells and its converted state (the latest of each
 * replayed to a re-attached view) and an error message, told once.
 */
interface ShortVacancyView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<BaseCell>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showState(state: ShortVacancySearchUiState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
}
