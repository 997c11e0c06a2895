package ru.hh.applicant.feature.resume.profile_builder.edit_section.city_and_metro.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.hh.shared.core.model.area.Area

interface LanbeTecSectionView : MvpView {

    /** The city the applicant lives in, none until chosen. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCity(value: Area?)
}
