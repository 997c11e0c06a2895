/*
 * Declares what the "about me" section's view shows; Moxy keeps only the last text set and replays
 * it to a view that reattaches.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.about_me.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AboutMeSectionView : MvpView {

    /** The resume's text about the applicant. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAboutMe(value: String)
}
