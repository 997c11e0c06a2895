package strings

import ru.hh.android.R

/**
 * Counted strings of a vacancy card.
 */
object PluralStringIds {
    val viewsCount = R.plurals.vacancy_views_count
    val reviewsCount = R.plurals.vacancy_card_reviews_count
}
