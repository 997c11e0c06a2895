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

    /** The free reviews widget's title and subtitle, and the title of hidden reviews with its link. */
    @StringRes val title: Int = R.string.reviews_widget_free_title
    @StringRes val subtitle: Int = R.string.reviews_widget_free_subtitle
    @StringRes val hiddenReviewsTitle: Int = R.string.reviews_widget_hidden_title
    @StringRes val hiddenReviewsTitleLink: Int = R.string.reviews_widget_hidden_title_link

    /** The reviews' statistics: the texts when there are none yet or they are hidden, and the rating's estimate. */
    @StringRes val app_metrika_about_employer: Int = R.string.reviews_widget_about_employer
    @StringRes val app_metrika_score_hidden: Int = R.string.reviews_widget_score_hidden
    @StringRes val app_metrika_score_placeholder: Int = R.string.reviews_widget_score_placeholder
    @StringRes val app_metrika_reviews_are_inspected: Int = R.string.reviews_widget_reviews_inspected
    @StringRes val app_metrika_estimated_status_excellent: Int = R.string.reviews_widget_status_excellent
    @StringRes val app_metrika_estimated_status_good: Int = R.string.reviews_widget_status_good
    @StringRes val app_metrika_estimated_status_normal: Int = R.string.reviews_widget_status_normal
    @StringRes val app_metrika_estimated_status_bad: Int = R.string.reviews_widget_status_bad
    @StringRes val app_metrika_estimated_status_terrible: Int = R.string.reviews_widget_status_terrible
}
