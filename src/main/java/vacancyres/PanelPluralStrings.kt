package vacancyres

import ru.hh.android.R

/**
 * The counted texts of the vacancy card's statistics panels: the count, and what it counts (responses, viewers now).
 */
object PanelPluralStrings {
    val countTitle: Int = R.plurals.vacancy_statistics_count_short
    val responsesSubtitle: Int = R.plurals.vacancy_statistics_responses_all
    val viewsSubtitle: Int = R.plurals.vacancy_statistics_views_all
}
