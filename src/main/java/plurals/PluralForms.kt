package plurals

import ru.hh.android.R

/**
 * Counted strings of the search periods.
 */
object PluralForms {
    val daysCount = R.plurals.search_period_days_count
}
