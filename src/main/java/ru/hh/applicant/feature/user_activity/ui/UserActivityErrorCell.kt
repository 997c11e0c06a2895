/*
 * Shows a failed user activity load as a recycler cell with a tinted icon and a reload button.
 * createViewHolder tints the icon once per holder, and onBindViewHolder applies the dp margins and
 * wires the button to the reload callback. Both reuse the binding cached on the ViewBindingHolder
 * and bind the item view only when none is stored. Diffing uses a fixed type string with only the
 * two margins as payload, so the callback is not part of the comparison.
 */
package ru.hh.applicant.feature.user_activity.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.CellIcons
import resources.CellLayouts
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.shared.core.ui.design_system.utils.setTint
import ru.hh.shared.core.ui.design_system.utils.widget.setMargins
import ru.hh.shared.core.ui.design_system.utils.widget.setThrottledClickListener
import ui.dimens.dpToPxInt
import viewbinding.ViewBindingHolder
import theme.ThemeAttrs
import databinding.UserActivityErrorCellBinding

class UserActivityErrorCell(
    private val topMarginDp: Int,
    private val bottomMarginDp: Int,
    private val onReloadButtonClick: (() -> Unit)?
) : BaseCell() {

    /**
     * Arguments are positional: the type string first, then the payload list.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(
        USER_ACTIVITY_CELL_ERROR_TYPE,
        listOf(topMarginDp, bottomMarginDp)
    )

    override fun getLayoutId() = CellLayouts.userActivityCellError

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Takes the holder's cached binding, or binds the item view and stores the binding on the
        // holder.
        val binding = (viewHolder as ViewBindingHolder).binding as? UserActivityErrorCellBinding ?: UserActivityErrorCellBinding
            .bind(viewHolder.itemView)
            .also { viewHolder.binding = it }
        binding.container.setMargins(topMarginPx = topMarginDp.dpToPxInt(), bottomMarginPx = bottomMarginDp.dpToPxInt())
        // The listener is set even when the callback is null; a click then invokes nothing.
        binding.button.setThrottledClickListener { onReloadButtonClick?.invoke() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return super.createViewHolder(layoutInflater, parent).also {
            val binding = (it as ViewBindingHolder).binding as? UserActivityErrorCellBinding ?: UserActivityErrorCellBinding
                .bind(it.itemView)
                .also { binding -> it.binding = binding }
            // Uses the same icon resource and tint attribute as UserActivityCell, applied once per
            // holder.
            binding.cellUserActivityErrorIcon.setTint(CellIcons.userActivityIcon, ThemeAttrs.iconTint)
        }
    }

    companion object {
        private const val USER_ACTIVITY_CELL_ERROR_TYPE = "user_activity_cell_error"
    }
}
