/*
 * Shows a user activity percentage in a recycler cell: the number as text, a progress bar coloured
 * by range, an optional description and an optional icon. createViewHolder tints the icon once per
 * holder, onBindViewHolder applies everything that depends on the constructor values, and
 * onViewAttachedToWindow reports display through onShown. Both methods reuse the binding cached on
 * the ViewBindingHolder and bind the item view only when no binding of this type is stored yet.
 * Diffing identifies the cell by a fixed type string and a payload of its value, description flag
 * and margins.
 */
package ru.hh.applicant.feature.user_activity.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.CellIcons
import resources.CellLayouts
import strings.ErrorMessageStrings
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.shared.core.ui.design_system.utils.setTint
import ru.hh.shared.core.ui.design_system.utils.widget.setMargins
import ru.hh.shared.core.ui.design_system.utils.widget.setVisible
import ui.dimens.dpToPxInt
import viewbinding.ViewBindingHolder
import theme.ThemeAttrs
import databinding.UserActivityCellBinding

@SuppressLint("SetTextI18n")
class UserActivityCell(
    private val activityValue: Int,
    private val showDescription: Boolean,
    private val topMarginDp: Int,
    private val bottomMarginDp: Int,
    private val onClick: (() -> Unit)?,
    private val onShown: () -> Unit,
    private val showIcon: Boolean
) : BaseCell() {

    /**
     * The payload holds activityValue, showDescription and both margins; onClick, onShown and
     * showIcon are not part of it.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(
        type = USER_ACTIVITY_CELL_TYPE,
        payload = listOf(activityValue, showDescription, topMarginDp, bottomMarginDp)
    )

    override fun getLayoutId() = CellLayouts.userActivityCell

    /**
     * Runs every time the view is attached, so onShown can fire many times for one cell as it
     * scrolls in and out.
     */
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        onShown()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Reuses the binding cached on the holder; if there is none of this type, binds the item
        // view and stores the result for later binds.
        val binding = (viewHolder as ViewBindingHolder).binding as? UserActivityCellBinding
            ?: UserActivityCellBinding.bind(viewHolder.itemView).also { viewHolder.binding = it }
        // Margins are given in dp and converted to pixels on each bind.
        binding.layout.setMargins(topMarginPx = topMarginDp.dpToPxInt(), bottomMarginPx = bottomMarginDp.dpToPxInt())
        binding.layout.setOnClick(onClick)
        // For activityValue 60 this shows "60%".
        binding.value.text = "$activityValue%"
        // Bands: 50 to 74 is medium, below 50 falls to the second branch as low, 75 and above is
        // high; for example 60 gives medium, 30 low and 80 high.
        binding.progressBar.setForceColor(
            when {
                activityValue in PERCENT_EDGE_FOR_MEDIUM_ACTIVITY until PERCENT_EDGE_FOR_HIGH_ACTIVITY -> ThemeAttrs.mediumActivity
                activityValue < PERCENT_EDGE_FOR_HIGH_ACTIVITY -> ThemeAttrs.lowActivity
                else -> ThemeAttrs.highActivity
            }
        )
        // From the zero step the value is set directly instead of being animated
        if (binding.progressBar.currentStep == 0) {
            binding.progressBar.setStepImmediately(activityValue, activityValue, null)
        } else {
            binding.progressBar.setStepAnimate(activityValue)
        }
        binding.description.setText(ErrorMessageStrings.loadingSomethingWrong)
        // Description and icon visibility are set from the flags on every bind, so a recycled view
        // does not keep the previous cell's state.
        binding.description.setVisible(showDescription)
        binding.userActivityIcon.setVisible(showIcon)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return super.createViewHolder(layoutInflater, parent).also {
            val binding = (it as ViewBindingHolder).binding as? UserActivityCellBinding ?: UserActivityCellBinding
                .bind(it.itemView)
                .also { binding -> it.binding = binding }
            // The tint does not depend on cell data, so it is applied once when the holder is
            // created rather than on each bind.
            binding.userActivityIcon.setTint(CellIcons.userActivityIcon, ThemeAttrs.iconTint)
        }
    }

    companion object {
        private const val USER_ACTIVITY_CELL_TYPE: String = "user_activity_cell"
        /**
         * Inclusive lower bound of the medium band.
         */
        private const val PERCENT_EDGE_FOR_MEDIUM_ACTIVITY = 50
        /**
         * Values at or above this are high; it is also the exclusive upper bound of the medium
         * band.
         */
        private const val PERCENT_EDGE_FOR_HIGH_ACTIVITY = 75
    }
}
