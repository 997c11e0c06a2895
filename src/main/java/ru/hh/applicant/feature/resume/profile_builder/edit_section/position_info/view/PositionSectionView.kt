package ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

interface PositionSectionView : MvpView {

    /** The section's rows: the position, the salary, their errors. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<AdapterItem>)
}
