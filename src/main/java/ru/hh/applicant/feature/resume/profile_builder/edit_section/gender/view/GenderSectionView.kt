/*
 * Receives the gender from the gender presenter. AddToEndSingleStrategy keeps only the latest
 * value, replayed when a view reattaches.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.gender.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.hh.shared.core.dictionaries.domain.model.Gender

interface GenderSectionView : MvpView {

    /** The resume's gender, unknown until chosen. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGender(value: Gender)
}
