/*
 * Immutable data class carrying header text, colors, visibility and enabled flags, and status for
 * one resume.
 */
package resume.header.view

import androidx.annotation.ColorInt
import ru.hh.applicant.core.model.resume.ResumeStatus

data class ResumeHeaderViewData(
  val resumeId: String,
  val resumeUrl: String,
  val title: String,
  @ColorInt val titleColor: Int,
  val removePaddingForTitle: Boolean,
  @ColorInt val titleBackgroundColor: Int,
  val photoUrl: String?,
  val updateDateString: String,
  val updateButtonText: String,
  @ColorInt val updateButtonColor: Int,
  val isUpdateButtonTextVisible: Boolean,
  val isUpdateButtonBlockVisible: Boolean,
  val isUpdateButtonBlockEnabled: Boolean,
  val statusText: String,
  @ColorInt val statusColor: Int,
  val isStatusBlockVisible: Boolean,
  val isHeaderViewDisabled: Boolean,
  val isResumeOnModeration: Boolean,
  val isManualRenewalNotAvailable: Boolean,
  val phone: String,
  val expertIsWorking: Boolean,
  val status: ResumeStatus,
)
