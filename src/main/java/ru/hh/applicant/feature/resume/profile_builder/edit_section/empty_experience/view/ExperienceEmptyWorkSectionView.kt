package ru.hh.applicant.feature.resume.profile_builder.edit_section.empty_experience.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ExperienceEmptyWorkSectionView : MvpView {

    /** Whether the applicant has work experience, unknown until said. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHasExperience(value: Boolean?)
}
