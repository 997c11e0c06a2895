/*
 * Lays out the resume-filling card inside a RecyclerView holder. onBindViewHolder fills the title
 * and subtitle, sets the bar against a fixed maximum, rebuilds the rows of empty sections and
 * applies the disabled look to the whole card. Last, it tells the listener the progress if it
 * moved. The layout must hold the views that these ids look up.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.model.displayble_item

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.android.R
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCellModel
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellView
import ru.hh.shared.core.utils.android.resolveAttr
import viewutils.setDisabled

/**
 * A new resume's filling: its title and subtitle, a bar of [progress] sections filled out of [MAX_PROGRESS], and the
 * rows of the sections still empty. [progressFinishListener] hears the progress shown, which the screen starts from
 * the next time; [progressColorAttr] tints the bar when given.
 */
data class ProfileProgressContainerCell(
    val subtitle: String,
    val title: String,
    val currentProgress: Int,
    val progress: Int,
    val emptyItems: List<CompoundCellModel<ResumeAction>>,
    val progressFinishListener: (Int) -> Unit,
    override val isDisabled: Boolean,
    @AttrRes val progressColorAttr: Int?,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun getLayoutId(): Int = R.layout.view_item_profile_progress_container

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.view_item_profile_progress_title).text = title
        view.findViewById<TextView>(R.id.view_item_profile_progress_subtitle).text = subtitle
        val bar = view.findViewById<ProgressBar>(R.id.view_item_profile_progress_bar)
        // The maximum is fixed, so progress 4 fills four sixths of the bar; ProgressBar clamps
        // anything above 6 to a full bar.
        bar.max = MAX_PROGRESS
        bar.progress = progress
        progressColorAttr?.let { bar.progressTintList = ColorStateList.valueOf(view.context.resolveAttr(it)) }
        val container = view.findViewById<ViewGroup>(R.id.view_item_profile_progress_container)
        // The holder may be reused, so old rows are cleared before new ones are added; otherwise
        // they would pile up on each bind.
        container.removeAllViewsInLayout()
        emptyItems.forEach { container.addView(CompoundCellView(container, it)) }
        view.setDisabled(isDisabled)
        // Called only when the values differ. For example, currentProgress 3 with progress 4 calls
        // progressFinishListener(4), while equal values call nothing.
        if (currentProgress != progress) progressFinishListener(progress)
    }

    private companion object {
        const val MAX_PROGRESS = 6
    }
}
