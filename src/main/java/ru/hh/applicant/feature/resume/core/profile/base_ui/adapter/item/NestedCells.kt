package ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item

import android.view.LayoutInflater
import android.widget.LinearLayout
import cells.base.BaseCell

/**
 * Shows [cells] one under another in this layout, each made and bound as a list would its row.
 */
internal fun LinearLayout.showCells(cells: List<BaseCell>) {
    removeAllViews()
    val inflater = LayoutInflater.from(context)
    cells.forEach { cell ->
        val holder = cell.createViewHolder(inflater, this)
        addView(holder.itemView)
        cell.onBindViewHolder(holder, emptyList())
        cell.onViewAttachedToWindow(holder)
    }
}
