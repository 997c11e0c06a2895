/*
 * Holds R.string ids of the applicant services, not the texts themselves; callers resolve them
 * through Android resources, and @StringRes lets lint check that they are used where a string id
 * is expected.
 */
package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the applicant services: the cards' titles and subtitles, the list's empty and error states.
 */
object ApplicantServicesStrings {
    /**
     * Four ids for one card, split into active and inactive variants; a caller takes the title and
     * the subtitle of the same state.
     */
    @StringRes val beldeLiaActiveTitle: Int = R.string.services_belde_lia_active_title
    @StringRes val beldeLiaInactiveTitle: Int = R.string.services_belde_lia_inactive_title
    @StringRes val beldeLiaActiveSubtitle: Int = R.string.services_belde_lia_active_subtitle
    @StringRes val beldeLiaInactiveSubtitle: Int = R.string.services_belde_lia_inactive_subtitle
    /**
     * From here on, the service cards' ids come in title and subtitle pairs.
     */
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
    @StringRes val defaultResumeName: Int = R.string.services_default_resume_name
    @StringRes val emptyTitle: Int = R.string.services_empty_title
    @StringRes val emptyDescription: Int = R.string.services_empty_description
    @StringRes val genericErrorMessage: Int = R.string.services_generic_error_message
    @StringRes val priceFrom: Int = R.string.services_price_from
    /**
     * These ids are separate from the card pairs above, so beldeLiaTitle is its own resource,
     * apart from both beldeLiaActiveTitle and beldeLiaInactiveTitle.
     */
    @StringRes val beldeLiaTitle: Int = R.string.services_belde_lia_title
    @StringRes val beldeLiaDescription: Int = R.string.services_belde_lia_description
    @StringRes val marketplaceTitle: Int = R.string.services_marketplace_title
    @StringRes val marketplaceDescription: Int = R.string.services_marketplace_description
    /**
     * The vacancy summary has only a title id here, with no subtitle beside it.
     */
    @StringRes val vacancySummaryTitle: Int = R.string.services_vacancy_summary_title
}
