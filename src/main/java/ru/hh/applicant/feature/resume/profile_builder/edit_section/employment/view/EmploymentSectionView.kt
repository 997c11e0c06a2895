/*
 * Receives the employment list from the employment presenter. Under AddToEndSingleStrategy, Moxy
 * keeps only the latest call and replays it to a view that attaches again.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.employment.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.hh.shared.core.dictionaries.domain.model.Employment

interface EmploymentSectionView : MvpView {

    /** The employments the resume looks for. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmployments(value: List<Employment>)
}
