package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the resume audit's order and of the mentor list.
 */
object StringIds {
    @StringRes val title: Int = R.string.resume_audit_order_title
    @StringRes val titleInProgress: Int = R.string.resume_audit_order_title_in_progress
    /** The day the audit is due: a day and a month's name. */
    @StringRes val descriptionWithDate: Int = R.string.resume_audit_order_description_with_date
    @StringRes val descriptionNoDate: Int = R.string.resume_audit_order_description_no_date

    @StringRes val mentorListTitle: Int = R.string.mentor_list_title
    /** A mentor's rating and the number of their reviews. */
    @StringRes val mentorRating: Int = R.string.mentor_list_rating
    /** The lowest price of a mentor's services. */
    @StringRes val mentorPriceFrom: Int = R.string.mentor_list_price_from
    @StringRes val preSaleBannerTitle: Int = R.string.mentor_list_pre_sale_title
    @StringRes val preSaleBannerButton: Int = R.string.mentor_list_pre_sale_button
    @StringRes val filterButtonText: Int = R.string.mentor_list_filters
    @StringRes val blackFridayTitle: Int = R.string.services_black_friday_title
    @StringRes val blackFridaySubtitle: Int = R.string.services_black_friday_subtitle
    @StringRes val newYearTitle: Int = R.string.services_new_year_title
    @StringRes val newYearSubtitle: Int = R.string.services_new_year_subtitle
    @StringRes val goal_list_emptyStateTitle: Int = R.string.mentor_list_empty_title
    @StringRes val goal_list_emptyStateSubtitle: Int = R.string.mentor_list_empty_subtitle
}
