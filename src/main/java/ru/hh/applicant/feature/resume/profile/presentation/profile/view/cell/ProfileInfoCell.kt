/*
 * Binds the position-title row: onBindViewHolder sets the title text, paints the item with
 * backgroundColor, shows the marker only when hasBrileVo is true, and wires the title's click.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.view.cell

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.android.R
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.shared.core.ui.design_system.utils.widget.setVisible
import ru.hh.shared.core.ui.design_system.utils.widget.viewThrottle

/**
 * The resume's position title under the profile header, on [backgroundColor]; marked when a paid service highlights
 * the resume. A tap on it asks for the title's action.
 */
data class ProfileInfoCell(
    val title: String,
    val id: String,
    val actionListener: (ResumeAction, resumeId: String) -> Unit,
    val hasBrileVo: Boolean,
    @ColorInt val backgroundColor: Int,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun getLayoutId(): Int = R.layout.view_item_profile_info

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val titleView = holder.itemView.findViewById<TextView>(R.id.view_item_profile_info_title)
        titleView.text = title
        // Applied to the item view rather than the title, so the color fills the whole row.
        holder.itemView.setBackgroundColor(backgroundColor)
        // Set on every bind in both directions, so a reused holder never keeps another cell's
        // marker state.
        holder.itemView.findViewById<View>(R.id.view_item_profile_info_marker).setVisible(hasBrileVo)
        // The click goes through viewThrottle and reports RESUME_TITLE, with this cell's id as the
        // resume id.
        titleView.viewThrottle { actionListener(ResumeAction.RESUME_TITLE, id) }
    }
}
