package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Captions of the career courses' cards.
 */
object AlertStringIds {
    /** The starting level, then the course's length: a string, a number, its unit. */
    @StringRes val EXPERIENCE_FROM: Int = R.string.career_courses_experience_from
    /** The course's length: a number and its unit. */
    @StringRes val EXPERIENCE: Int = R.string.career_courses_experience
    /** The starting level, then the course's length: a string, a number, its unit (EXPERIENCE_FROM). */
    @StringRes val durationWithLevel: Int = R.string.career_courses_experience_from
    /** The course's length: a number and its unit (EXPERIENCE). */
    @StringRes val duration: Int = R.string.career_courses_experience
    /** As durationWithLevel, for a course held offline. */
    @StringRes val offlineDurationWithLevel: Int = R.string.career_courses_offline_experience_from
    /** As duration, for a course held offline. */
    @StringRes val offlineDuration: Int = R.string.career_courses_offline_experience
    /** The whole price, formatted with its currency. */
    @StringRes val fullPrice: Int = R.string.career_courses_full_price
    @StringRes val noPrice: Int = R.string.career_courses_no_price
    /** The price a month, formatted with its currency. */
    @StringRes val monthlyPrice: Int = R.string.career_courses_monthly_price
    /** The discount in percent and its promo code. */
    @StringRes val promotion: Int = R.string.career_courses_promotion
    /** The captions of the list's sorts. */
    @StringRes val sortRelevant: Int = R.string.career_courses_sort_relevant
    @StringRes val sortShort: Int = R.string.career_courses_sort_short
    @StringRes val sortLong: Int = R.string.career_courses_sort_long
    @StringRes val sortPriceUp: Int = R.string.career_courses_sort_price_up
    @StringRes val sortPriceDown: Int = R.string.career_courses_sort_price_down

    /** The career course's open alert: its button, and its title and message for a one-time promo or a promo code. */
    @StringRes val buttonText: Int = R.string.career_courses_open_alert_button
    @StringRes val firstOpenTitle: Int = R.string.career_courses_open_alert_first_open_title
    @StringRes val firstOpenMessage: Int = R.string.career_courses_open_alert_first_open_message
    @StringRes val promocodeTitle: Int = R.string.career_courses_open_alert_promocode_title
    @StringRes val promocodeMessage: Int = R.string.career_courses_open_alert_promocode_message
}
