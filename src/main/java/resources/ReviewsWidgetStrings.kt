package resources

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the employer reviews widget.
 */
object ReviewsWidgetStrings {
    @StringRes val app_metrika_default_review_title: Int = R.string.reviews_widget_default_review_title
}
