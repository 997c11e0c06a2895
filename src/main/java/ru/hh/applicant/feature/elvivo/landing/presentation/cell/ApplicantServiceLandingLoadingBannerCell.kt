/*
 * Skeleton cell for the landing's loading state: it inflates the loading banner layout and binds
 * nothing, since that layout shows no data. Its diffing behaviour comes from a delegated strategy.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation.cell

import androidx.recyclerview.widget.RecyclerView
import landingres.LandingLayouts
import cells.base.BaseCell
import celldiffing.DiffableCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy

internal class ApplicantServiceLandingLoadingBannerCell : BaseCell(), DiffableCell {

    override fun getLayoutId(): Int {
        return LandingLayouts.loadingBanner
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Static loading placeholder, nothing to bind
    }

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()
}
