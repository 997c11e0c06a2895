package vacancystatistics

import ru.hh.android.R

/**
 * The vacancy statistics' counted texts: responses and viewers now, whole and in the earlier look's two parts (the
 * count, and what it counts).
 */
object PanelPluralStrings {
    val responses: Int = R.plurals.vacancy_statistics_responses
    val views: Int = R.plurals.vacancy_statistics_views
    val countShort: Int = R.plurals.vacancy_statistics_count_short
    val responsesAll: Int = R.plurals.vacancy_statistics_responses_all
    val viewsAll: Int = R.plurals.vacancy_statistics_views_all
}
