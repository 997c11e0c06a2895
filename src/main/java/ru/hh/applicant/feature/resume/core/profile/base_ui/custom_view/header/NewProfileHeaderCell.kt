/*
 * A RecyclerView cell for the profile header, showing a photo, an add-photo action button and a
 * message bubble. It keeps its view binding on the ViewBindingHolder, so attach, detach and bind
 * all work on the same binding. Attaching and detaching pair ScrollViewHelper.retainPhoto with
 * releasePhoto. Each bind resets visibility, tints and the icon from a CellResources fixed per
 * cell, then wires click listeners unless the cell is disabled. equals and hashCode cover all nine
 * constructor values, and the two listener lambdas are among them.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.header

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import databinding.ProfileHeaderBinding
import photos.ScrollViewHelper
import app.res.ResourceIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeLayouts
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.shared.core.ui.design_system.utils.createDrawable
import ru.hh.shared.core.ui.design_system.utils.widget.setBackgroundTint
import ru.hh.shared.core.ui.design_system.utils.widget.viewThrottle
import ru.hh.shared.core.utils.android.viewColorFromAttr
import theme.ThemeAttrs
import viewbinding.ViewBindingHolder
import viewutils.removeOnClickListener
import viewutils.setDisabled

class NewProfileHeaderCell(
  override val isDisabled: Boolean,
  private val photoUrl: String,
  val actionListener: (action: ResumeAction, resumeId: String) -> Unit,
  private val phone: String,
  val resumeId: String,
  private val needVerifyPhone: Boolean,
  private val hasVideoResume: Boolean,
  val onBubbleClickListener: (String) -> Unit,
  private val showPhotoRecommendation: Boolean
) : BaseCell() {

  override val diffingStrategy by DiffingStrategyDelegate()

  override fun getLayoutId(): Int = ResumeLayouts.profileHeader

  /**
   * A fixed set of resources for this cell. photoBorderColor is null, so the border tint stays
   * cleared on bind. The bubble callback wraps the constructor listener and always passes the
   * add-photo type string.
   */
  private val cellResources = CellResources(
    photoBorderColor = null,
    actionIcon = ResourceIds.addPhotoIcon,
    actionBackgroundColor = ThemeAttrs.cellBackground,
    messageBackgroundColor = ThemeAttrs.cellBackground,
    action = ResumeAction.CHOOSE_PHOTO,
    actionIconTint = ThemeAttrs.actionTint,
    onBubbleClickListener = { onBubbleClickListener(PROFILE_HEADER_ACTION_BUTTON_TYPE_ADD_PHOTO) }
  )

  // Reuses the binding stored in the holder or binds the item view once and stores it
  private val RecyclerView.ViewHolder.viewHolderBinding: ProfileHeaderBinding
    get() {
      // This cast throws if the holder is not a ViewBindingHolder.
      val holder = this as ViewBindingHolder
      // When the stored binding is missing or of another type, the item view is bound again and
      // the stored binding is replaced.
      return holder.binding as? ProfileHeaderBinding
        ?: ProfileHeaderBinding.bind(itemView).also { holder.binding = it }
    }

  override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(viewHolder)
    val binding: ProfileHeaderBinding = viewHolder.viewHolderBinding
    // Must mirror releasePhoto in onViewDetachedFromWindow, so every attach is balanced by one
    // detach.
    ScrollViewHelper.retainPhoto(binding.photo)
  }

  override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
    val binding: ProfileHeaderBinding = viewHolder.viewHolderBinding
    // The photo is released before super runs, which is the reverse of the attach order.
    ScrollViewHelper.releasePhoto(binding.photo)
    super.onViewDetachedFromWindow(viewHolder)
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
    val binding: ProfileHeaderBinding = viewHolder.viewHolderBinding
    // INVISIBLE keeps the bubble's layout space, unlike GONE. It is reset on every bind.
    binding.messageHolder.isInvisible = true
    binding.messageHolder.setBackgroundTint(binding.root.viewColorFromAttr(cellResources.messageBackgroundColor))
    binding.photo.loadPhoto(photoUrl)
    binding.photo.clipToOutline = true
    binding.photoBorder.isInvisible = true
    // The border tint is cleared before the optional tint is applied, so no tint from an earlier
    // bind stays on a reused view.
    binding.photoBorder.backgroundTintList = null
    cellResources.photoBorderColor?.let { color ->
      binding.photoBorder.setBackgroundTint(binding.root.viewColorFromAttr(color))
    }
    binding.actionIcon.setImageDrawable(
      createDrawable(
        binding.root.context,
        cellResources.actionIcon,
        cellResources.actionIconTint
      )
    )
    binding.actionHolder.setBackgroundTint(binding.root.viewColorFromAttr(cellResources.actionBackgroundColor))
    binding.actionHolder.clipToOutline = true
    with(binding) {
      // A disabled cell removes all three listeners, which makes the photo, the action button and
      // the bubble unclickable.
      if (isDisabled) {
        photo.setThrottledClickListener(null)
        actionHolder.setThrottledClickListener(null)
        messageHolder.setThrottledClickListener(null)
      } else {
        // The photo and the action button share one listener, which reports cellResources.action
        // (CHOOSE_PHOTO) together with this cell's resumeId.
        val photoClickListener: () -> Unit = {
          actionListener(cellResources.action, resumeId)
        }
        photo.setThrottledClickListener(photoClickListener)
        actionHolder.setThrottledClickListener(photoClickListener)
        messageHolder.setThrottledClickListener(cellResources.onBubbleClickListener)
      }
      // The disabled state is applied to the bubble and the photo only. The action holder is left
      // as it is.
      applyPlaceholders()
    }
  }

  private fun ProfileHeaderBinding.applyPlaceholders() {
    messageHolder.setDisabled(isDisabled)
    photo.setDisabled(isDisabled)
  }

  /**
   * A non-null action is installed through viewThrottle. A null action removes any listener
   * already on the view.
   */
  private fun View.setThrottledClickListener(action: (() -> Unit)?) {
    if (action != null) {
      viewThrottle { action() }
    } else {
      removeOnClickListener()
    }
  }

  /**
   * Function values are compared by reference here. Two cells built with separately created
   * lambdas are therefore unequal, even when all other fields match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NewProfileHeaderCell) return false

    if (isDisabled != other.isDisabled) return false
    if (photoUrl != other.photoUrl) return false
    if (actionListener != other.actionListener) return false
    if (phone != other.phone) return false
    if (resumeId != other.resumeId) return false
    if (needVerifyPhone != other.needVerifyPhone) return false
    if (hasVideoResume != other.hasVideoResume) return false
    if (onBubbleClickListener != other.onBubbleClickListener) return false
    if (showPhotoRecommendation != other.showPhotoRecommendation) return false

    return true
  }

  /**
   * Uses the same fields in the same order as equals, combined with the usual multiply-by-31 step,
   * so equal cells get equal hashes.
   */
  override fun hashCode(): Int {
    var result = isDisabled.hashCode()
    result = 31 * result + photoUrl.hashCode()
    result = 31 * result + actionListener.hashCode()
    result = 31 * result + phone.hashCode()
    result = 31 * result + resumeId.hashCode()
    result = 31 * result + needVerifyPhone.hashCode()
    result = 31 * result + hasVideoResume.hashCode()
    result = 31 * result + onBubbleClickListener.hashCode()
    result = 31 * result + showPhotoRecommendation.hashCode()
    return result
  }

  override fun toString(): String =
    "NewProfileHeaderCell(isDisabled=$isDisabled, photoUrl=$photoUrl, actionListener=$actionListener, " +
      "phone=$phone, resumeId=$resumeId, needVerifyPhone=$needVerifyPhone, hasVideoResume=$hasVideoResume, " +
      "onBubbleClickListener=$onBubbleClickListener, showPhotoRecommendation=$showPhotoRecommendation)"

  /**
   * The color fields are theme attribute ids. They are resolved against the view's theme on each
   * bind through viewColorFromAttr. actionIcon is a drawable resource.
   */
  private data class CellResources(
    @AttrRes val messageBackgroundColor: Int,
    @AttrRes val photoBorderColor: Int?,
    @DrawableRes val actionIcon: Int,
    @AttrRes val actionBackgroundColor: Int,
    val action: ResumeAction,
    @AttrRes val actionIconTint: Int? = null,
    val onBubbleClickListener: () -> Unit
  )

  private companion object {
    /**
     * Passed to onBubbleClickListener whenever the message bubble is tapped.
     */
    const val PROFILE_HEADER_ACTION_BUTTON_TYPE_ADD_PHOTO = "add_photo"
  }
}
