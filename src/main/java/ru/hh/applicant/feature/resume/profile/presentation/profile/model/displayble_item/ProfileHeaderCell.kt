/*
 * Binds the resume profile header: photo, position title, menu and share icons, and an optional
 * phone-verification warning. onBindViewHolder fills the views and sends every click to
 * actionListener as a ResumeAction plus resumeId. onViewAttachedToWindow registers the photo and
 * user-name views with UserX as sensitive each time the item is attached. Both methods look up the
 * same binding cached in the ViewBindingHolder and bind the item view on first use. The useWarning
 * flag controls three things together: the photo stroke, whether the warning icon is visible, and
 * whether the warning is clickable.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.model.displayble_item

import bindings.ProfileHeaderBinding
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import theme.ThemeAttrs as DesignColors
import com.google.android.material.imageview.ShapeableImageView
import ui.dimens.dpToPxInt
import pro.userx.UserX
import ru.hh.applicant.core.model.hhtm.NotApprovedHhtmContext
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.header.createPlaceholder
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.header.loadPhoto
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.profile.ResumeProfileViewIds
import ru.hh.applicant.feature.resume.profile.ResumeProfileLayoutIds
import ru.hh.shared.core.ui.design_system.utils.setIconTint
import ru.hh.shared.core.ui.design_system.utils.widget.setBackgroundTint
import ru.hh.shared.core.ui.design_system.utils.widget.setPaddings
import ru.hh.shared.core.ui.design_system.utils.widget.setVisible
import ru.hh.shared.core.ui.design_system.utils.widget.viewThrottle
import viewbinding.ViewBindingHolder

data class ProfileHeaderCell(
    private val photoUrl: String,
    private val positionTitle: String,
    val actionListener: (actionType: ResumeAction, resumeId: String) -> Unit,
    @ColorInt private val titleBackgroundColor: Int,
    val phone: String,
    val resumeId: String,
    private val useWarning: Boolean
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun getLayoutId(): Int = ResumeProfileLayoutIds.viewItemProfileHeader

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        val holder = viewHolder as ViewBindingHolder
        val binding = holder.binding as? ProfileHeaderBinding
            ?: ProfileHeaderBinding.bind(viewHolder.itemView).also { holder.binding = it }
        // This runs on every attach, not once per holder, so a recycled or re-attached view is
        // registered again.
        UserX.addSensitiveView(binding.viewItemProfileHeaderImagePhoto, binding.viewItemProfileHeaderTextViewUserName)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Reuses the binding cached in the holder, binding the item view on first use
        val holder = viewHolder as ViewBindingHolder
        val binding = holder.binding as? ProfileHeaderBinding
            ?: ProfileHeaderBinding.bind(viewHolder.itemView).also { holder.binding = it }

        // Listeners are set again on each bind so that they capture this cell's resumeId rather
        // than the one from a previous cell on a recycled holder.
        binding.viewItemProfileHeaderImagePhoto.viewThrottle { actionListener(ResumeAction.CHOOSE_PHOTO, resumeId) }

        // An empty or whitespace-only URL shows the generated placeholder drawable instead of
        // loading a photo.
        if (photoUrl.isNotBlank()) {
            binding.viewItemProfileHeaderImagePhoto.loadPhoto(photoUrl)
        } else {
            binding.viewItemProfileHeaderImagePhoto.setImageDrawable(binding.root.context.createPlaceholder())
        }
        // Applied in both states so that a recycled holder gets its padding and stroke reset to
        // zero when no warning is shown.
        binding.viewItemProfileHeaderImagePhoto.applyPhotoStroke(useWarning)
        binding.viewItemProfileHeaderWarning.setVisible(useWarning)
        if (useWarning) {
            binding.viewItemProfileHeaderWarning.viewThrottle {
                // The verification action carries the phone, the resumeId, the fixed source string
                // and the RESUME_PHOTO context.
                actionListener(
                    ResumeAction.OPEN_PHONE_VERIFICATION(
                        phone,
                        resumeId,
                        RESUME_VERIFY_PHONE_SOURCE,
                        NotApprovedHhtmContext.RESUME_PHOTO
                    ),
                    resumeId
                )
            }
        } else {
            // Drops any listener left by a previous cell, so a hidden warning cannot fire a stale
            // action.
            binding.viewItemProfileHeaderWarning.setOnClickListener(null)
        }

        binding.viewItemProfileHeaderTextViewTitle.text = positionTitle
        // The value is a resolved color int, not a resource id, as the @ColorInt annotation
        // requires.
        binding.viewItemProfileHeaderTextViewTitle.setBackgroundTint(titleBackgroundColor)
        // Unlike the photo, menu and share views, the title uses a plain click listener rather
        // than viewThrottle.
        binding.viewItemProfileHeaderTextViewTitle.setOnClickListener { actionListener(ResumeAction.RESUME_TITLE, resumeId) }

        binding.viewItemProfileHeaderImageMenu.setIconTint(ResumeProfileViewIds.menu, DesignColors.iconTint)
        binding.viewItemProfileHeaderImageMenu.viewThrottle { actionListener(ResumeAction.OPEN_RESUME_MENU, resumeId) }
        binding.viewItemProfileHeaderImageShare.setIconTint(ResumeProfileViewIds.share, DesignColors.iconTint)
        binding.viewItemProfileHeaderImageShare.viewThrottle { actionListener(ResumeAction.SHARE_RESUME, resumeId) }
    }

    /**
     * Example: when show is true and the screen density is 2, the padding is 2px on each side and
     * the stroke width is 4f. When show is false, both are 0.
     */
    private fun ShapeableImageView.applyPhotoStroke(show: Boolean) {
        val padding = if (show) PHOTO_STROKE_WIDTH_DP.dpToPxInt() else 0
        setPaddings(padding, padding, padding, padding)
        strokeWidth = padding.toFloat() * 2
    }

    companion object {
        /**
         * Sent as the source argument of OPEN_PHONE_VERIFICATION.
         */
        private const val RESUME_VERIFY_PHONE_SOURCE = "resume_verify_phone"
        /**
         * A value in dp, converted to pixels with dpToPxInt in applyPhotoStroke.
         */
        private const val PHOTO_STROKE_WIDTH_DP = 1
    }
}
