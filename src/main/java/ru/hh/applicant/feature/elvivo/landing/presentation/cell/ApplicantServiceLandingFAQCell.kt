/*
 * A one-line FAQ row. The label is written into the row's TextView, and a tap calls onClick.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation.cell

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy

/**
 * The landing's last row: its [label], whose tap opens the service's FAQ.
 */
internal class ApplicantServiceLandingFAQCell(
    val label: String,
    val onClick: () -> Unit,
) : BaseCell() {

    /**
     * Diffing looks only at the name and the label, so onClick plays no part in it.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("ApplicantServiceLandingFAQCell", label)

    override fun getLayoutId(): Int = R.layout.cell_applicant_service_landing_faq

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder.itemView as TextView).text = label
        holder.itemView.setOnClickListener { onClick() }
    }
}
