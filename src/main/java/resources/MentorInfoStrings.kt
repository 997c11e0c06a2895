package resources

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the mentor's page.
 */
object MentorInfoStrings {
    @StringRes val chooseServiceLabel: Int = R.string.mentor_info_choose_service
    @StringRes val aboutTitle: Int = R.string.mentor_info_about_title
    @StringRes val showMoreLabel: Int = R.string.mentor_info_show_more
    /** The services' title with their number. */
    @StringRes val servicesTitle: Int = R.string.mentor_info_services_title
    /** The reviews' title with their number. */
    @StringRes val reviewsTitle: Int = R.string.mentor_info_reviews_title
    @StringRes val showAllReviewsLabel: Int = R.string.mentor_info_show_all_reviews
    /** A service's price in roubles. */
    @StringRes val servicePrice: Int = R.string.mentor_info_service_price
}
