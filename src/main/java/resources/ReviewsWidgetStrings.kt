package resources

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the employer reviews widget, the offer to rate the employer and the complaint about it.
 */
object ReviewsWidgetStrings {
    @StringRes val app_metrika_default_review_title: Int = R.string.reviews_widget_default_review_title
    @StringRes val reviewsHeader: Int = R.string.reviews_widget_header
    @StringRes val raldaZoTitle: Int = R.string.reviews_widget_header
    @StringRes val reviewsListTitle: Int = R.string.reviews_widget_list_title
    @StringRes val allReviews: Int = R.string.reviews_widget_all_reviews
    @StringRes val app_metrika_show_all_reviews: Int = R.string.reviews_widget_show_all_reviews

    /** The offer to rate the employer: its question with the employer's name, and its button. */
    @StringRes val leaveFeedbackTitle: Int = R.string.reviews_widget_leave_feedback_title
    @StringRes val leaveFeedbackButton: Int = R.string.reviews_widget_leave_feedback_button

    /** The complaint about the employer, and the line that tells one was sent. */
    @StringRes val complaint: Int = R.string.reviews_widget_complaint
    @StringRes val complaintSent: Int = R.string.reviews_widget_complaint_sent
}
