/*
 * Placeholder cell shown while user activity is loading, marked with the Shimmer interface. It has
 * no callbacks: binding only applies the dp margins and toggles the description area, so its
 * spacing and description slot follow the same inputs as the content cell. The binding is cached
 * on the ViewBindingHolder after the first bind, and diffing uses a fixed type string with the
 * flag and both margins as payload.
 */
package ru.hh.applicant.feature.user_activity.ui

import androidx.recyclerview.widget.RecyclerView
import resources.CellLayouts
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import shimmer.Shimmer
import ru.hh.shared.core.ui.design_system.utils.widget.setMargins
import ru.hh.shared.core.ui.design_system.utils.widget.setVisible
import ui.dimens.dpToPxInt
import viewbinding.ViewBindingHolder
import databinding.UserActivityShimmerCellBinding

class UserActivityShimmerCell(
    private val showDescription: Boolean,
    private val topMarginDp: Int,
    private val bottomMarginDp: Int
) : BaseCell(), Shimmer {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(
        type = USER_ACTIVITY_CELL_SHIMMER_TYPE,
        payload = listOf(showDescription, topMarginDp, bottomMarginDp)
    )

    override fun getLayoutId() = CellLayouts.userActivityCellShimmer

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Reuses the holder's binding, or binds the item view and caches the result on the holder.
        val binding = (viewHolder as ViewBindingHolder).binding as? UserActivityShimmerCellBinding ?: UserActivityShimmerCellBinding
            .bind(viewHolder.itemView)
            .also { viewHolder.binding = it }
        // Margins are converted from dp to pixels on each bind.
        binding.layout.setMargins(topMarginPx = topMarginDp.dpToPxInt(), bottomMarginPx = bottomMarginDp.dpToPxInt())
        // The description visibility uses the same flag as UserActivityCell.
        binding.description.setVisible(showDescription)
    }

    companion object {
        private const val USER_ACTIVITY_CELL_SHIMMER_TYPE: String = "user_activity_cell_shimmer"
    }
}
