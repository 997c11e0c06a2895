package orderres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the service order's container and its screens, and of the info of a resume audit's
 * and an interview practice's order.
 */
object StringIds {
    @StringRes val subtitleSheetTitle: Int = R.string.applicant_service_order_sheet_title
    @StringRes val subtitleSheetButton: Int = R.string.applicant_service_order_sheet_button
    @StringRes val infoTitle: Int = R.string.applicant_service_order_info_title
    /** The day the work is due: a day and a month's name. */
    @StringRes val pendingWithDate: Int = R.string.applicant_service_order_pending_with_date
    @StringRes val pendingNoDate: Int = R.string.applicant_service_order_pending_no_date
    @StringRes val completed: Int = R.string.applicant_service_order_completed
    @StringRes val resumeAuditButton: Int = R.string.resume_audit_order_copy
    @StringRes val resumeAuditDoneTitle: Int = R.string.applicant_service_order_resume_audit_done_title
    @StringRes val resumeAuditInProgressTitle: Int = R.string.applicant_service_order_resume_audit_in_progress_title
    @StringRes val articleButton: Int = R.string.applicant_service_order_article_button
    @StringRes val statusDone: Int = R.string.applicant_service_order_status_done
    @StringRes val practiceAvailableAction: Int = R.string.applicant_service_order_practice_available_action
    @StringRes val practiceUnavailableAction: Int = R.string.applicant_service_order_practice_unavailable_action
    @StringRes val practiceTitle: Int = R.string.applicant_service_order_practice_title
}
