/*
 * Wraps resume audit dialog data so it can be passed between Android components.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData

@Parcelize
data class ResumeAuditDialogParams(
    val resumeAuditDialogData: ResumeAuditDialogData
) : Parcelable
