/*
 * Builds a vertical card header in code: a 48 dp avatar, then title, update date, update button
 * and status text views. bind fills these views from converted header data and shows or hides the
 * button and status. It loads or clears the photo through Glide and sets the click handlers.
 * Button and status clicks reach the listener from setActionListener as ResumeHeaderAction values,
 * while photo clicks go to the callback passed to bind.
 */
package ru.hh.applicant.feature.resume.list.old.custom_view.resume_header

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import resume.header.view.ResumeHeaderViewData
import resumestatistics.ResumeStatisticsViewData
import ru.hh.shared.core.ui.design_system.utils.widget.setVisible

/**
 * The head of a resume card in the old resume list: the resume's photo, title, last update with its update
 * button, and status.
 */
class ResumeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val avatarImageView = ImageView(context)
    private val titleView = TextView(context)
    private val updateDateView = TextView(context)
    private val updateButtonView = TextView(context)
    private val statusView = TextView(context)

    /**
     * Stays null until setActionListener is called; button and status clicks made before then are
     * dropped.
     */
    private var actionListener: ((ResumeHeaderAction) -> Unit)? = null

    init {
        orientation = VERTICAL
        // 48 dp converted to pixels and truncated, so at density 2.0 the avatar is 96 × 96 px.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(avatarImageView, LayoutParams(size, size))
        listOf(titleView, updateDateView, updateButtonView, statusView).forEach(::addView)
    }

    fun setActionListener(listener: (ResumeHeaderAction) -> Unit) {
        actionListener = listener
    }

    /**
     * Shows [data]; the update button shows only when [showUpdateButton] and the header has one. A disabled header
     * takes no clicks.
     */
    fun bind(
        data: ResumeHeaderViewData,
        statisticsViewData: ResumeStatisticsViewData,
        showUpdateButton: Boolean,
        isDisabled: Boolean,
        onPhotoClickListener: (String, String) -> Unit,
    ) {
        titleView.text = data.title
        titleView.setTextColor(data.titleColor)
        updateDateView.text = data.updateDateString
        updateButtonView.text = data.updateButtonText
        updateButtonView.setTextColor(data.updateButtonColor)
        // The button shows only when both the caller's flag and the data's block visibility hold.
        updateButtonView.setVisible(showUpdateButton && data.isUpdateButtonBlockVisible)
        updateButtonView.isEnabled = data.isUpdateButtonBlockEnabled && !isDisabled
        statusView.text = data.statusText
        statusView.setTextColor(data.statusColor)
        // The status stays hidden while the statistics report the not-published state, even when
        // the data has a status.
        statusView.setVisible(data.isStatusBlockVisible && !statisticsViewData.isOnNotPublishedStatus)

        val photoUrl = data.photoUrl.orEmpty()
        // With no photo, the earlier Glide request on this view is cleared and the image emptied,
        // so an avatar from an earlier bind does not remain.
        if (photoUrl.isBlank()) {
            Glide.with(context).clear(avatarImageView)
            avatarImageView.setImageDrawable(null)
        } else {
            Glide.with(context).load(photoUrl).circleCrop().into(avatarImageView)
        }
        // The callback gets the resume id and the photo url, which is empty when there is no
        // photo.
        avatarImageView.setOnClickListener { onPhotoClickListener(data.resumeId, photoUrl) }
        updateButtonView.setOnClickListener {
            // Every renewal from this button is reported with isAutoUpdate false, whatever the
            // resume's own settings.
            actionListener?.invoke(ResumeHeaderAction.RenewalClick(data.resumeId, isAutoUpdate = false))
        }
        statusView.setOnClickListener { actionListener?.invoke(ResumeHeaderAction.ResumeStatusClick(data.resumeId)) }
        // This must come after the listeners are set, because setOnClickListener makes a view
        // clickable again. In the other order a disabled header would still take clicks. The title
        // and date views get no listener.
        listOf(avatarImageView, updateButtonView, statusView).forEach { it.isClickable = !isDisabled }
    }
}
