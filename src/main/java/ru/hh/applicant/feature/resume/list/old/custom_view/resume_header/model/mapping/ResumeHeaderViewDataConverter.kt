/*
 * Maps a resume list item to the header's view data. It works out whether the resume is blocked,
 * published, on auto-update or unable to be renewed by hand, and picks the shown date and its
 * label from that. It turns the status into a label and reads strings and colors through
 * ResourceSource. The date is formatted by RefactorUpdate.
 */
package ru.hh.applicant.feature.resume.list.old.custom_view.resume_header.model.mapping

import android.graphics.Color
import resume.header.view.ResumeHeaderViewData
import resumelistres.ResumeListStrings as OldResumeListStrings
import ru.hh.applicant.core.model.resume.RefactorUpdate
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The header of a resume card of the old list: its title, photo, the last or next update date with the update
 * button, and the status of a resume that is not published.
 */
@InjectConstructor
class ResumeHeaderViewDataConverter(
    private val resourceSource: ResourceSource,
    private val refactorUpdate: RefactorUpdate,
) {

    fun convert(item: ResumeListItem): ResumeHeaderViewData {
        val resume = item.resume
        val isBlocked = resume.status == ResumeStatus.BLOCKED
        val isPublished = resume.status == ResumeStatus.PUBLISHED
        // Auto-update counts only when an AUTO_UPDATE entry of BrileVo is active; an empty list
        // means none.
        val hasAutoUpdate = resume.brileVo.any { it.id == BrileVoType.AUTO_UPDATE && it.active }
        // Without auto-update a resume that can't be renewed now shows when it can be next.
        val isManualRenewalNotAvailable = !hasAutoUpdate && !resume.canPublishOrUpdate && !isBlocked
        // Take a resume with no auto-update that can't be renewed and isn't blocked: it shows
        // nextPublishAt, or updatedAt when that is null, under the next-update label. Every other
        // resume shows updatedAt under the updated label. A blocked resume never takes the
        // next-update branch.
        val updateDate = if (isManualRenewalNotAvailable) resume.nextPublishAt ?: resume.updatedAt else resume.updatedAt
        val updateDateRes = if (isManualRenewalNotAvailable) ResumeListStrings.nextUpdateAvailable else ResumeListStrings.updatedAt
        // The when is used as a value, so it names every status. Published and unknown resumes get
        // an empty label, which hides the status block below.
        val statusText = when (resume.status) {
            ResumeStatus.NOT_PUBLISHED -> resourceSource.getString(OldResumeListStrings.statusNotPublished)
            ResumeStatus.BLOCKED -> resourceSource.getString(OldResumeListStrings.statusBlocked)
            ResumeStatus.ON_MODERATION -> resourceSource.getString(OldResumeListStrings.statusOnModeration)
            ResumeStatus.PUBLISHED, ResumeStatus.UNKNOWN -> ""
        }
        // A blank name falls back to the empty-name string, and a blank photo becomes null, which
        // the view treats as no photo. The update block shows only for published resumes and is
        // enabled only when canPublishOrUpdate holds. A blocked resume gets the error color and a
        // disabled header.
        return ResumeHeaderViewData(
            resumeId = resume.id,
            resumeUrl = resume.url,
            title = resume.name.ifBlank { resourceSource.getString(ResumeListStrings.resumeNameEmpty) },
            titleColor = resourceSource.getColor(android.R.attr.textColorPrimary),
            removePaddingForTitle = false,
            titleBackgroundColor = Color.TRANSPARENT,
            photoUrl = resume.photo.ifBlank { null },
            updateDateString = resourceSource.getString(updateDateRes, refactorUpdate.formatDate(updateDate, false)),
            updateButtonText = resourceSource.getString(ResumeListStrings.buttonUpdate),
            updateButtonColor = resourceSource.getColor(android.R.attr.colorAccent),
            isUpdateButtonTextVisible = resume.canPublishOrUpdate,
            isUpdateButtonBlockVisible = isPublished,
            isUpdateButtonBlockEnabled = resume.canPublishOrUpdate,
            statusText = statusText,
            statusColor = resourceSource.getColor(if (isBlocked) android.R.attr.colorError else android.R.attr.textColorSecondary),
            isStatusBlockVisible = statusText.isNotEmpty(),
            isHeaderViewDisabled = isBlocked,
            isResumeOnModeration = resume.status == ResumeStatus.ON_MODERATION,
            isManualRenewalNotAvailable = isManualRenewalNotAvailable,
            phone = resume.phone?.fullNumber.orEmpty(),
            // The expert works on the resume while its paid completion runs.
            expertIsWorking = resume.brileVo.any { it.id == BrileVoType.EXPERT_RESUME && it.active },
            status = resume.status,
        )
    }
}
