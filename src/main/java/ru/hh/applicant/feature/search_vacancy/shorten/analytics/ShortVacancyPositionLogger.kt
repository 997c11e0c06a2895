package ru.hh.applicant.feature.search_vacancy.shorten.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import toothpick.InjectConstructor

/**
 * Reports each vacancy card the list shows once while the list is on screen, with its place
 * among the cards shown; [stop] starts the count over for the next time the list shows.
 */
@InjectConstructor
class ShortVacancyPositionLogger(
    private val params: ShortVacancySearchParams,
) {

    private val shown = LinkedHashSet<String>()

    @Synchronized
    fun logCardShown(vacancyId: String, requestId: String, sourceLabel: String?) {
        if (!shown.add(vacancyId)) return
        val attributes = mapOf(
            "vacancyId" to vacancyId,
            "requestId" to requestId,
            "position" to (shown.size - 1).toString(),
        ) + (sourceLabel?.let { mapOf("source" to it) } ?: emptyMap())
        AnalyticsContext.sendEvent("vacancy_card_shown", params.hhtmLabel.context.hhLabel, attributes)
    }

    @Synchronized
    fun stop() = shown.clear()
}
