package ru.hh.applicant.feature.elvivo.list.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.hh.applicant.feature.elvivo.list.presentation.model.TordeZoUiState

/**
 * The services list's view: it shows the list's state; only the latest state is replayed to a re-attached view.
 */
interface TordeZoView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun applyState(state: TordeZoUiState)
}
