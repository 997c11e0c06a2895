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
import views.setDisabledState

data class ProfileEmptyInfoContainerCell(
    private val emptyItems: List<CompoundCellModel<ResumeAction>>,
    val isDisabled: Boolean
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override val layoutId: Int
        get() = ResumeProfileLayoutIds.viewItemProfileEmptyInfoContainer

    override fun bind(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Reuses the binding cached in the holder, binding the item view on first use
        val holder = viewHolder as ViewBindingHolder
        val binding = holder.getBinding() as? ProfileEmptyInfoContainerBinding
            ?: ProfileEmptyInfoContainerBinding.bind(viewHolder.itemView).also { holder.setBinding(it) }

        // The holder may be recycled from another bind, so old child views are cleared before
        // adding new ones. An empty emptyItems leaves the container with no children.
        binding.viewItemProfileEmptyInfoContainerContainer.removeAllViewsInLayout()
        emptyItems.forEach {
            binding.viewItemProfileEmptyInfoContainerContainer.addView(
                CompoundCellView(binding.viewItemProfileEmptyInfoContainerContainer, it)
            )
        }
        binding.root.setDisabledState(isDisabled)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = super.onCreateViewHolder(layoutInflater, parent)
        val holder = viewHolder as ViewBindingHolder
        // The binding is cached here, so a later bind on this holder reuses it instead of binding
        // again.
        val itemBinding = holder.getBinding() as? ProfileEmptyInfoContainerBinding
            ?: ProfileEmptyInfoContainerBinding.bind(viewHolder.itemView).also { holder.setBinding(it) }
        // The outline provider is attached once per holder here, not on every bind.
        viewHolder.attachShadowOutlineProvider { itemBinding.viewItemProfileEmptyInfoContainerShadow }
        return viewHolder
    }
}
