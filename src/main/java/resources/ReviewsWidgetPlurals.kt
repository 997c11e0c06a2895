package resources

import androidx.annotation.PluralsRes
import ru.hh.android.R

/** Plural texts of the employer reviews widget: the count of all the employer's reviews. */
object ReviewsWidgetPlurals {
    @PluralsRes val app_metrika_reviews_count_template: Int = R.plurals.reviews_widget_reviews_count
}
