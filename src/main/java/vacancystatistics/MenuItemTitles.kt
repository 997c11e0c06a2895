package vacancystatistics

import ru.hh.android.R

/**
 * The vacancy statistics' texts for a vacancy with few responses (fewer than ten), whole and in the earlier look's
 * two parts.
 */
object MenuItemTitles {
    val fewResponses: Int = R.string.vacancy_statistics_few_responses
    val fewResponsesShort: Int = R.string.vacancy_statistics_few_responses_short
    val fewResponsesAll: Int = R.string.vacancy_statistics_few_responses_all
}
