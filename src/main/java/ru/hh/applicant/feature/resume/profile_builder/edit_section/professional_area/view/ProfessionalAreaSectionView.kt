/*
 * Moxy view of the professional area section. showItems uses AddToEndSingleStrategy, so the view
 * state keeps only the latest row list and replays it when a view reattaches.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

interface ProfessionalAreaSectionView : MvpView {

    /** The section's rows: the resume's professional roles. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<AdapterItem>)
}
