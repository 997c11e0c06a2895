package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Titles and subtitles of the applicant services' cards.
 */
object ApplicantServicesStrings {
    @StringRes val beldeLiaActiveTitle: Int = R.string.services_belde_lia_active_title
    @StringRes val beldeLiaInactiveTitle: Int = R.string.services_belde_lia_inactive_title
    @StringRes val beldeLiaActiveSubtitle: Int = R.string.services_belde_lia_active_subtitle
    @StringRes val beldeLiaInactiveSubtitle: Int = R.string.services_belde_lia_inactive_subtitle
    @StringRes val markResumeTitle: Int = R.string.services_mark_resume_title
    @StringRes val markResumeSubtitle: Int = R.string.services_mark_resume_subtitle
    @StringRes val expertResumeTitle: Int = R.string.services_expert_resume_title
    @StringRes val expertResumeSubtitle: Int = R.string.services_expert_resume_subtitle
    @StringRes val newYearTitle: Int = R.string.services_new_year_title
    @StringRes val newYearSubtitle: Int = R.string.services_new_year_subtitle
    @StringRes val blackFridayTitle: Int = R.string.services_black_friday_title
    @StringRes val blackFridaySubtitle: Int = R.string.services_black_friday_subtitle
    @StringRes val resumeAuditTitle: Int = R.string.services_resume_audit_title
    @StringRes val resumeAuditSubtitle: Int = R.string.services_resume_audit_subtitle
}
