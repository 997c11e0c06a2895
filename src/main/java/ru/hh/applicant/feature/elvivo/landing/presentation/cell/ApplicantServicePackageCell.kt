/*
 * A package card. Binding picks the frame for the recommended flag and shows the label and the
 * price only when they are set. It draws each option cell inside the card's own container and
 * wires the buy button to onActionClick.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation.cell

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy

/**
 * A package of the service on sale: its [label] (the recommended mark), [title], [price] and the
 * [options] it includes or leaves out, with the button that buys it; the first package is framed
 * as the recommended one ([isRecommended]).
 */
internal class ApplicantServicePackageCell(
    val price: String?,
    val title: String,
    val options: List<BaseCell>,
    val isRecommended: Boolean,
    val label: String?,
    val onActionClick: () -> Unit,
) : BaseCell() {

    /**
     * The title goes into the name, while the price, the options' strategies, the flag and the
     * label go into the content. onActionClick is not compared.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(
        "ApplicantServicePackageCell$title",
        listOf(price, options.map { it.diffingStrategy }, isRecommended, label),
    )

    override fun getLayoutId(): Int = R.layout.cell_applicant_service_package

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        // Set on every bind, since a recycled view may still carry the other frame.
        view.setBackgroundResource(
            if (isRecommended) R.drawable.applicant_service_package_recommended else R.drawable.applicant_service_package
        )
        view.findViewById<TextView>(R.id.cell_applicant_service_package_label).apply {
            text = label
            isVisible = label != null
        }
        view.findViewById<TextView>(R.id.cell_applicant_service_package_title).text = title
        view.findViewById<TextView>(R.id.cell_applicant_service_package_price).apply {
            text = price
            isVisible = price != null
        }
        val container = view.findViewById<LinearLayout>(R.id.cell_applicant_service_package_options)
        // Cleared first, so a recycled card doesn't keep the options of the package it showed
        // before.
        container.removeAllViews()
        options.forEach { option ->
            val optionView = LayoutInflater.from(view.context).inflate(option.getLayoutId(), container, false)
            // A throwaway ViewHolder wraps the option's view, so the option cell binds as it would
            // in a list, with no payloads.
            option.onBindViewHolder(object : RecyclerView.ViewHolder(optionView) {}, emptyList())
            container.addView(optionView)
        }
        view.findViewById<Button>(R.id.cell_applicant_service_package_action).setOnClickListener { onActionClick() }
    }
}
