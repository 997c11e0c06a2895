/*
 * RecyclerView cell that fills the cell_applicant_service layout from one service model. On a tap
 * it sends the model's id to the parent model's callback.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import com.bumptech.glide.Glide
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy

/**
 * A service's card in the services list: its logo (or the app's own icon for it), name, description
 * and price, with a line above it for the marketplace; a tap hands the service's id to [parentModel].
 */
data class ApplicantServiceRecyclerItem(
    val model: Model,
    val parentModel: ParentModel,
) : BaseCell() {

    /**
     * The diffing descriptor is built from the model's id and the model, and parentModel does not
     * enter it.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(model.id, model)

    override fun getLayoutId(): Int = R.layout.cell_applicant_service

    /**
     * Each view is set on every bind, hidden ones too, since a recycled holder keeps the previous
     * cell's values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        view.findViewById<View>(R.id.cell_applicant_service_top_border).isVisible = model.shouldShowTopBorder
        view.findViewById<TextView>(R.id.cell_applicant_service_title).text = model.title
        view.findViewById<TextView>(R.id.cell_applicant_service_description).bindText(model.description)
        view.findViewById<TextView>(R.id.cell_applicant_service_subtitle).bindText(model.subtitle)
        val image = view.findViewById<ImageView>(R.id.cell_applicant_service_image)
        image.isVisible = model.imageUrl != null || model.defaultImageRes != null
        when {
            // With a URL, Glide loads it, showing the fallback resource, if any, while loading and
            // on error.
            model.imageUrl != null -> Glide.with(image).load(model.imageUrl).let { request ->
                model.defaultImageRes?.let { request.placeholder(it).error(it) } ?: request
            }.into(image)
            model.defaultImageRes != null -> {
                // Clearing cancels a Glide load left from the view's earlier use, so that load
                // cannot replace the resource set next.
                Glide.with(image).clear(image)
                image.setImageResource(model.defaultImageRes)
            }
        }
        view.setOnClickListener { parentModel.onServiceClick(model.id) }
    }

    /**
     * Hides the view for null, empty or blank text such as " ", while still setting the text.
     */
    private fun TextView.bindText(value: String?) {
        isVisible = !value.isNullOrBlank()
        text = value
    }

    data class Model(
        val id: String,
        val title: String,
        val description: String?,
        val subtitle: String?,
        val imageUrl: String?,
        val defaultImageRes: Int?,
        val shouldShowTopBorder: Boolean,
    )

    class ParentModel(val onServiceClick: (String) -> Unit)
}
