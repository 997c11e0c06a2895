/*
 * Builds the statistics block in code as a vertical LinearLayout of five TextViews. bind fills the
 * texts from each new data and wires the invitations counter to report an OpenScreenAction,
 * wrapped as a secondary click. The listener may be set before or after bind, since the click
 * reads it only when it happens.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import resumestatistics.ResumeStatisticsViewData
import ru.hh.shared.core.ui.design_system.utils.widget.setTextOrGone

/**
 * A resume's statistics block: its title and description, and its counters of shows in search, views and
 * invitations (with the new ones). A tap on the invitations opens them.
 */
class ResumeStatisticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val descriptionView = TextView(context)
    private val searchShowsView = TextView(context)
    private val viewsView = TextView(context)
    private val invitationsView = TextView(context)

    private var actionListener: ((ResumeStatisticsClick) -> Unit)? = null

    init {
        orientation = VERTICAL
        // Children are added in this order, which is their order on screen from top to bottom.
        listOf(titleView, descriptionView, searchShowsView, viewsView, invitationsView).forEach(::addView)
    }

    fun setActionListener(listener: (ResumeStatisticsClick) -> Unit) {
        actionListener = listener
    }

    fun bind(data: ResumeStatisticsViewData, isDisabled: Boolean) {
        titleView.setTextOrGone(data.header.title)
        descriptionView.setTextOrGone(data.header.description)
        val counters = data.counters
        searchShowsView.text = counters.searchShowsCount.toString()
        viewsView.text = withNew(counters.viewsCount, counters.viewsCountNew)
        invitationsView.text = withNew(counters.invitationsCount, counters.invitationsCountNew)
        // Re-set on every bind so the click carries the current data.id; with no action listener
        // set, the click does nothing.
        invitationsView.setOnClickListener {
            actionListener?.invoke(ResumeStatisticsClick.Secondary(ResumeStatisticsAction.OpenScreenAction(data.id)))
        }
        // Set after setOnClickListener, which makes a view clickable, so a disabled block keeps
        // the counter from taking taps.
        invitationsView.isClickable = !isDisabled
    }

    /**
     * For count 10 with 3 new this gives "10 +3"; with no new ones, just "10".
     */
    private fun withNew(count: Int, newCount: Int): String = if (newCount > 0) "$count +$newCount" else count.toString()
}
