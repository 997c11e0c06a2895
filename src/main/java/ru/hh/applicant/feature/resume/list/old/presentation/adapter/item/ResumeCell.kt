/*
 * Binds one resume card in a RecyclerView list from two view-data objects: header, statistics, a
 * sensitive-contacts banner, an audit banner and a row of action buttons. Every click is forwarded
 * to one of three callbacks, and the two action callbacks also receive the cell's
 * resumeListPosition. onBindViewHolder first binds the data, then installs listeners, then
 * arranges the buttons. The button arrangement depends on two things: whether the inflated layout
 * contains the animated button, and whether actionBlock.buttonData is set. The view binding is
 * cached on the ViewBindingHolder so that each recycled view inflates its binding only once.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.adapter.item

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import databinding.ViewItemResumeListItemBinding
import designsystem.R as DesignSystemR
import pro.userx.UserX
import resume.header.view.ResumeHeaderViewData
import resumelist.R as ResumeListR
import resumestatistics.ActionsData
import resumestatistics.ResumeCounters
import resumestatistics.ResumeStatisticsViewData
import resumestatistics.ResumeHeader
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.feature.resume.core.profile.base_ui.R
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.banner.ResumeProfileItemBannerView
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsClick
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.extentions.isHiddenContacts
import ru.hh.applicant.feature.resume.list.old.custom_view.resume_header.ResumeHeaderAction
import ru.hh.shared.core.ui.design_system.buttons.IconButton
import ru.hh.shared.core.ui.design_system.buttons.base.OnButtonClickListener
import ru.hh.shared.core.ui.design_system.utils.widget.setVisible
import ru.hh.shared.core.ui.design_system.utils.widget.hide
import ru.hh.shared.core.ui.design_system.utils.widget.viewThrottle
import ru.hh.shared.core.ui.design_system.utils.widget.updateText
import viewbinding.ViewBindingHolder
import viewstate.applyDisableState

/**
 * Holds only constructor values and reads them at bind and click time, so one instance describes
 * one row at one list position.
 */
internal class ResumeCell(
    override val isDisabled: Boolean = false,
    private val headerViewData: ResumeHeaderViewData,
    private val statisticsViewData: ResumeStatisticsViewData,
    private val resumeListPosition: Int,
    private val resumeHeaderItemActionListener: (ResumeHeaderAction, Int) -> Unit,
    private val resumeStatisticsItemActionListener: (ResumeStatisticsClick, Int) -> Unit,
    private val onPhotoClickListener: (String, String) -> Unit
) : BaseCell() {

    /**
     * Uses the resume id as the item identity and a DiffContent snapshot as the content. Header
     * fields other than resumeId, plus recommendation and hasUpdateButton, are not in the
     * snapshot.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(
        headerViewData.resumeId,
        DiffContent(
            resumeId = headerViewData.resumeId,
            isDisabled = isDisabled,
            countersData = statisticsViewData.counters,
            textData = statisticsViewData.header,
            actionsData = statisticsViewData.actionBlock,
            isResumeBlocked = statisticsViewData.isCorrectResume,
            resumeAuditBannerViewData = statisticsViewData.auditBanner
        )
    )

    val resumeId: String get() = headerViewData.resumeId

    val resumeStatus: ResumeStatus get() = headerViewData.status

    /**
     * Does nothing when secondaryAction is null, so the buttons that call it can stay wired
     * without a null check.
     */
    private fun onStatisticsItemClicked() {
        statisticsViewData.actionBlock.secondaryAction
            ?.let { secondaryAction ->
                resumeStatisticsItemActionListener(ResumeStatisticsClick.Secondary(secondaryAction), resumeListPosition)
            }
    }

    /**
     * Compares every constructor value, including the three listener functions, so two cells with
     * equal data still differ unless their function objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResumeCell) return false

        return isDisabled == other.isDisabled &&
            headerViewData == other.headerViewData &&
            statisticsViewData == other.statisticsViewData &&
            resumeListPosition == other.resumeListPosition &&
            resumeHeaderItemActionListener == other.resumeHeaderItemActionListener &&
            resumeStatisticsItemActionListener == other.resumeStatisticsItemActionListener &&
            onPhotoClickListener == other.onPhotoClickListener
    }

    override fun getLayoutId(): Int = ResumeListR.layout.view_item_resume_list_item
    /**
     * Hashes exactly the fields that equals compares, in the same order; keep both in sync when
     * adding a field.
     */
    override fun hashCode(): Int {
        var result = isDisabled.hashCode()
        result = 31 * result + headerViewData.hashCode()
        result = 31 * result + statisticsViewData.hashCode()
        result = 31 * result + resumeListPosition.hashCode()
        result = 31 * result + resumeHeaderItemActionListener.hashCode()
        result = 31 * result + resumeStatisticsItemActionListener.hashCode()
        result = 31 * result + onPhotoClickListener.hashCode()
        return result
    }

    /**
     * Runs on every attach, not once, because recycled views are re-attached for other rows.
     */
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)

        getViewBinding(viewHolder).apply {
            UserX.addSensitiveView(header.avatarImageView)
        }
    }

    /**
     * Ignores payloads and rebinds the whole card each time.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val itemBinding = getViewBinding(viewHolder)
        // Shows the update button only when both conditions hold. For example, hasUpdateButton =
        // true with recommendation CORRECT_RESUME gives false.
        val shouldShowResumeUpdateButton = statisticsViewData.recommendation != ResumeRecommendation.CORRECT_RESUME &&
            statisticsViewData.hasUpdateButton

        with(itemBinding) {
            // Disabling affects both the card's look and its enabled flags, and the clickable
            // overlay is turned off too.
            viewItemResumeListItemCardView.applyDisableState(isDisabled)
            viewItemResumeListItemCardView.isEnabled = !isDisabled
            clickable.isEnabled = !isDisabled
            header.bind(headerViewData, statisticsViewData, shouldShowResumeUpdateButton, isDisabled, onPhotoClickListener)
            statistics.bind(statisticsViewData, isDisabled)
            // For example, hidden contacts with isCorrectResume = true keeps the banner hidden.
            val shouldShowSensitiveDataBanner = statisticsViewData.counters.isHiddenContacts && !statisticsViewData.isCorrectResume
            sensitiveBanner.setVisible(shouldShowSensitiveDataBanner)
            banner.setData(statisticsViewData.auditBanner)
            // Listeners are set again on every bind so that a recycled view never keeps callbacks
            // that capture another cell's data or position.
            initListeners()
            setupButtons()
        }
    }

    // Reuses the binding cached in the view holder, creating and caching it on first use
    private fun getViewBinding(viewHolder: RecyclerView.ViewHolder): ViewItemResumeListItemBinding {
        // Expects the adapter to create ViewBindingHolder instances; any other holder type makes
        // this cast throw.
        val holder = viewHolder as ViewBindingHolder
        return holder.binding as? ViewItemResumeListItemBinding
            ?: ViewItemResumeListItemBinding.bind(viewHolder.itemView).also { holder.binding = it }
    }

    /**
     * The resume-click payload fills isResumeBlocked from isCorrectResume and isResumeNotPublished
     * from isOnNotPublishedStatus.
     */
    private fun ViewItemResumeListItemBinding.initListeners() {
        clickable.setOnClickListener {
            resumeHeaderItemActionListener(
                ResumeHeaderAction.ResumeClick(
                    resumeId = headerViewData.resumeId,
                    resumeUrl = headerViewData.resumeUrl,
                    isResumeBlocked = statisticsViewData.isCorrectResume,
                    isResumeNotPublished = statisticsViewData.isOnNotPublishedStatus,
                    expertIsWorking = headerViewData.expertIsWorking
                ),
                resumeListPosition
            )
        }
        // Header and statistics views report their own actions; this only adds the row position.
        header.setActionListener { action -> resumeHeaderItemActionListener(action, resumeListPosition) }
        statistics.setActionListener { action -> resumeStatisticsItemActionListener(action, resumeListPosition) }
    }

    /**
     * Looks buttons up by id under root, because the animated and icon buttons may or may not be
     * present in the inflated layout.
     */
    private fun ViewItemResumeListItemBinding.setupButtons() {
        val primaryResumeActionView = root.findViewById<AppCompatButton>(R.id.primaryResumeActionView)
        bindMainButton(primaryResumeActionView)

        // Nullable lookup: a null here selects the layout without the animated button.
        val animatedButton = root.findViewById<IconButton?>(R.id.primaryResumeActionAnimatedView)
        val primaryResumeSecondaryAction = root.findViewById<AppCompatButton>(R.id.primaryResumeSecondaryActionView)
        val headerBtn = statisticsViewData.actionBlock.buttonData

        // With the animated button present and buttonData set, the main button gets width 0 so its
        // constraints size it up to the animated button. A spread chain is used, and the secondary
        // text button is hidden.
        if (animatedButton != null && headerBtn != null) {
            val layoutParams = primaryResumeActionView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.endToStart = R.id.primaryResumeActionAnimatedView
            layoutParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD
            layoutParams.width = 0
            primaryResumeActionView.layoutParams = layoutParams
            primaryResumeSecondaryAction.visibility = View.GONE
            animatedButton.visibility = View.VISIBLE
            // When disabled, bind receives no click listener, and isClickable is also turned off.
            val buttonAction: (() -> Unit)? = if (isDisabled) null else this@ResumeCell::onStatisticsItemClicked
            animatedButton.bind(headerBtn, buttonAction?.let { action -> OnButtonClickListener { action() } })
            animatedButton.isClickable = !isDisabled
        } else {
            // Without the animated button in the layout, only the width is changed (to 0). With
            // it, the main button wraps its content and packs against the secondary action view.
            val layoutParams = primaryResumeActionView.layoutParams as ConstraintLayout.LayoutParams
            if (animatedButton != null) {
                layoutParams.endToStart = R.id.primaryResumeSecondaryActionView
                layoutParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.width = 0
            }
            primaryResumeActionView.layoutParams = layoutParams

            val primaryResumeAction = root.findViewById<AppCompatButton>(R.id.primaryResumeIconActionView)
            // With buttonData but no animated view, the secondary title goes on the icon button
            // and the text button is hidden. Without buttonData, the text button is used and the
            // icon button is hidden.
            if (headerBtn != null) {
                bindSecondaryActionTitleButton(button = primaryResumeAction)
                primaryResumeSecondaryAction.visibility = View.GONE
            } else {
                bindSecondaryAction(primaryResumeSecondaryAction)
                primaryResumeAction?.visibility = View.GONE
            }

            // Hidden in both sub-cases so that a recycled view never shows it from an earlier
            // bind.
            animatedButton?.visibility = View.GONE
        }
    }

    /**
     * Hides the button when mainAction is null. Otherwise it uses the blocked background when
     * isCorrectResume is true. The click handler reads mainAction again at click time.
     */
    private fun bindMainButton(button: AppCompatButton) {
        if (statisticsViewData.actionBlock.mainAction == null) {
            button.hide()
        } else {
            val mainButtonBackgroundResId = if (statisticsViewData.isCorrectResume) {
                DesignSystemR.drawable.bg_resume_action_blocked
            } else {
                DesignSystemR.drawable.bg_resume_action
            }
            button.updateText(statisticsViewData.actionBlock.mainButtonText)
            button.setBackgroundResource(mainButtonBackgroundResId)
            button.setOnClickListener {
                statisticsViewData.actionBlock.mainAction?.let { action ->
                    resumeStatisticsItemActionListener(ResumeStatisticsClick.Main(statisticsViewData.id, statisticsViewData.recommendation, action), resumeListPosition)
                }
            }
            button.isClickable = !isDisabled
        }
    }

    /**
     * Sets the text even when there is no action. A null secondaryAction clears the listener, so a
     * recycled button keeps no earlier handler.
     */
    private fun bindSecondaryAction(button: AppCompatButton) {
        button.updateText(statisticsViewData.actionBlock.secondaryButtonText)
        if (statisticsViewData.actionBlock.secondaryAction == null) {
            button.setOnClickListener(null)
        } else {
            button.viewThrottle { onStatisticsItemClicked() }
        }
        button.isClickable = !isDisabled
    }

    /**
     * The button is visible only when a title exists. The throttled handler is always set, but it
     * does nothing if secondaryAction is null.
     */
    private fun bindSecondaryActionTitleButton(button: AppCompatButton) {
        val primaryResumeSecondaryActionButtonTitle = statisticsViewData.actionBlock.secondaryButtonText
        button.visibility = if (primaryResumeSecondaryActionButtonTitle != null) View.VISIBLE else View.GONE
        button.viewThrottle { onStatisticsItemClicked() }
        button.text = primaryResumeSecondaryActionButtonTitle
        button.isClickable = !isDisabled
    }

    /**
     * Lists every constructor value, including the listener function objects.
     */
    override fun toString(): String {
        return "ResumeCell(isDisabled=$isDisabled, headerViewData=$headerViewData, statisticsViewData=$statisticsViewData, " +
            "resumeListPosition=$resumeListPosition, resumeHeaderItemActionListener=$resumeHeaderItemActionListener, " +
            "resumeStatisticsItemActionListener=$resumeStatisticsItemActionListener, onPhotoClickListener=$onPhotoClickListener)"
    }

    /**
     * Value snapshot used as diff content; as a data class it compares all seven fields.
     * isResumeBlocked holds the isCorrectResume value.
     */
    private data class DiffContent(
        val resumeId: String,
        val isDisabled: Boolean,
        val countersData: ResumeCounters,
        val textData: ResumeHeader,
        val actionsData: ActionsData,
        val isResumeBlocked: Boolean,
        val resumeAuditBannerViewData: ResumeProfileItemBannerView.Data?
    )
}
