package ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit

import ru.hh.android.R
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionId
import toothpick.InjectConstructor

/**
 * The dialog that offers the resume audit for a resume few people look at: its audit button
 * carries the resume's id, the other one only closes the dialog.
 */
@InjectConstructor
class ResumeAuditDialogUiConverter {

    fun convert(data: ResumeAuditDialogData): ActionBottomSheetDialogParams.ButtonAction =
        ActionBottomSheetDialogParams.ButtonAction.Builder(
            listOf(
                AuditActionId(data.resumeId).asPrimaryItem(textRes = R.string.resume_audit_dialog_audit_button),
                ButtonActionId.Close.asSecondaryItem(textRes = R.string.resume_audit_dialog_close_button),
            )
        )
            .title(R.string.resume_audit_dialog_title)
            .subtitle(R.string.resume_audit_dialog_subtitle)
            .tag(DIALOG_TAG)
            .build()

    /**
     * The audit button of the dialog, for the resume [resumeId].
     */
    data class AuditActionId(val resumeId: String) : ButtonActionId

    companion object {
        const val DIALOG_TAG = "resume_audit_dialog"
    }
}
