package ru.hh.applicant.feature.resume.profile_builder.extra_section.education_level.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

interface EducationLevelView : MvpView {

    /** The levels to choose from, the resume's one on. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<AdapterItem>)
}
