/*
 * Renders a list of compound-cell models as stacked child views inside one container item of a
 * RecyclerView, and marks the whole item disabled when requested. createViewHolder runs once per
 * holder and attaches a shadow outline provider for the shadow view. onBindViewHolder runs on each
 * bind and rebuilds the container's children from emptyItems. Both methods use the binding cached
 * in the ViewBindingHolder, so whichever runs first creates and stores it.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.model.displayble_item

import bindings.ProfileEmptyInfoContainerBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.profile.ResumeProfileLayoutIds
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCellModel
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellView
import shadow.attachShadowOutlineProvider
import viewbinding.ViewBindingHolder
import viewutils.setDisabled

data class ProfileEmptyInfoContainerCell(
    private val emptyItems: List<CompoundCellModel<ResumeAction>>,
    override val isDisabled: Boolean
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun getLayoutId(): Int = ResumeProfileLayoutIds.viewItemProfileEmptyInfoContainer

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Reuses the binding cached in the holder, binding the item view on first use
        val holder = viewHolder as ViewBindingHolder
        val binding = holder.binding as? ProfileEmptyInfoContainerBinding
            ?: ProfileEmptyInfoContainerBinding.bind(viewHolder.itemView).also { holder.binding = it }

        // Clears children left from an earlier bind, so a recycled holder does not collect
        // duplicate rows; with an empty emptyItems list the container simply stays empty.
        binding.viewItemProfileEmptyInfoContainerContainer.removeAllViewsInLayout()
        // Adds one CompoundCellView per model, in list order.
        emptyItems.forEach {
            binding.viewItemProfileEmptyInfoContainerContainer.addView(
                CompoundCellView(binding.viewItemProfileEmptyInfoContainerContainer, it)
            )
        }
        // Set on every bind, so a holder recycled from a disabled cell is reset when isDisabled is
        // false.
        binding.root.setDisabled(isDisabled)
    }

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = super.createViewHolder(layoutInflater, parent)
        val holder = viewHolder as ViewBindingHolder
        val itemBinding = holder.binding as? ProfileEmptyInfoContainerBinding
            ?: ProfileEmptyInfoContainerBinding.bind(viewHolder.itemView).also { holder.binding = it }
        // The lambda captures itemBinding from this holder, so the provider always resolves this
        // item's own shadow view.
        viewHolder.attachShadowOutlineProvider { itemBinding.viewItemProfileEmptyInfoContainerShadow }
        return viewHolder
    }
}
