/*
 * Shows the employer's benefits as a list cell. Each bind rebuilds the card's rows from the
 * benefit models and sets the tap handler, and each attach to the window reports the card as
 * shown.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.benefits

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R
import ru.hh.shared.core.model.feedback.employer.EmployerBenefitModel
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCellModel
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellView

/**
 * The card of the benefits the employer's reviews name, one row a benefit; a tap goes to [onBenefitsCardClick], its
 * showing to [onBenefitsCardShown].
 */
class BenefitsCard(
    private val benefits: List<CompoundCellModel<EmployerBenefitModel>>,
    private val onBenefitsCardClick: () -> Unit,
    private val onBenefitsCardShown: () -> Unit,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("BenefitsCard", benefits)

    override fun getLayoutId(): Int = R.layout.cell_benefits_card

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val rows = holder.itemView.findViewById<LinearLayout>(R.id.benefits_card_rows)
        // The rows are cleared first because a recycled view keeps the rows it showed before;
        // without this, benefits would pile up on every bind.
        rows.removeAllViews()
        benefits.forEach { rows.addView(CompoundCellView(rows, it)) }
        holder.itemView.setOnClickListener { onBenefitsCardClick() }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This runs on every attach, so scrolling the card out of view and back reports it shown
        // again.
        onBenefitsCardShown()
    }
}
