/*
 * Binds the statistics block into a ResumeStatisticsView and wires its callbacks. Binding pushes
 * viewData and blocked into the view and routes its actions to the action listener, and attaching
 * the view reports the shown event.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.model.displayble_item

import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import resumestatistics.ResumeClickData
import resumestatistics.ResumeStatisticsViewData
import ru.hh.android.R
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsView

/**
 * The resume's statistics block on its profile: its clicks go to [resumeStatisticsViewActionListener],
 * and each time it is shown it reports the resume and its recommendation.
 */
class ProfileStatisticCell(
    private val viewData: ResumeStatisticsViewData,
    private val resumeStatisticsViewActionListener: (ResumeStatisticsAction) -> Unit,
    private val resumeStatisticsViewShownListener: (ResumeClickData) -> Unit,
    private val blocked: Boolean,
) : BaseCell() {

    /**
     * The descriptor gets the fixed type key together with only viewData and blocked; the two
     * listeners are not part of it.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(PROFILE_STATISTIC_TYPE, listOf(viewData, blocked))

    override fun getLayoutId(): Int = R.layout.cell_profile_statistic

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The layout's root must be a ResumeStatisticsView, or this cast throws
        // ClassCastException.
        val view = holder.itemView as ResumeStatisticsView
        view.bind(viewData, blocked)
        view.setActionListener { resumeStatisticsViewActionListener(it.action) }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach, so scrolling the block away and back reports it again; the second
        // argument is always null here.
        resumeStatisticsViewShownListener(ResumeClickData(viewData.id, null, viewData.recommendation))
    }

    private companion object {
        const val PROFILE_STATISTIC_TYPE = "profile_statistic"
    }
}
