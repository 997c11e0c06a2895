/*
 * Skeleton cell closing the landing's loading list: it inflates the loading footer layout and
 * binds nothing, since that layout shows no data. Its diffing behaviour comes from a delegated
 * strategy.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation.cell

import androidx.recyclerview.widget.RecyclerView
import landingres.LandingLayouts
import cells.base.BaseCell
import celldiffing.DiffableCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy

internal class ApplicantServiceLandingLoadingFooterCell : BaseCell(), DiffableCell {

    override fun getLayoutId(): Int {
        return LandingLayouts.loadingFooter
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Static loading placeholder, nothing to bind
    }

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()
}
