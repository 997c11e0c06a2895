package ru.hh.shared.core.analytics.api.model

/**
 * Collects the positions at which a list showed its items and sends them in one event through the screen's
 * analytics. An item counts once, at the position where it was first shown; [send] sends what was collected since
 * the last send or [reset], and [reset] drops it unsent.
 */
open class PositionAnalyticsLogger(
    private val screenAnalytics: ScreenAnalytics,
    private val type: LoggerType,
    private val event: LoggerEvent,
    private val hhtmSource: String,
) {

    /**
     * What the list shows.
     */
    enum class LoggerType(val value: String) {
        VACANCY("vacancy"),
    }

    /**
     * The event the positions are sent under.
     */
    enum class LoggerEvent(val eventName: String) {
        SEARCH_VACANCY("search_vacancy_positions"),
    }

    private class Shown(val position: Int, val requestId: String?, val hhtmLabel: String?)

    private val shown = LinkedHashMap<String, Shown>()
    private var nextPosition = 0
    private val sent = HashSet<String>()

    fun logVacancyShown(vacancyId: String, requestId: String?, hhtmLabel: String?) {
        if (vacancyId !in shown && vacancyId !in sent) shown[vacancyId] = Shown(nextPosition++, requestId, hhtmLabel)
    }

    fun send() {
        if (shown.isEmpty()) return
        val items = shown.entries
        val params = mapOf(
            TYPE to type.value,
            HHTM_SOURCE to hhtmSource,
            ITEMS to items.joinToString(SEPARATOR) { it.key },
            POSITIONS to items.joinToString(SEPARATOR) { it.value.position.toString() },
            REQUEST_IDS to items.mapNotNull { it.value.requestId }.distinct().joinToString(SEPARATOR),
            HHTM_LABELS to items.mapNotNull { it.value.hhtmLabel }.distinct().joinToString(SEPARATOR),
        )
        sent.addAll(shown.keys)
        shown.clear()
        screenAnalytics.sendElementEvent(event.eventName, params, hhtmSourceCheckEnabled = false)
    }

    fun reset() {
        shown.clear()
        sent.clear()
        nextPosition = 0
    }

    private companion object {
        const val TYPE = "type"
        const val HHTM_SOURCE = "hhtmSource"
        const val ITEMS = "items"
        const val POSITIONS = "positions"
        const val REQUEST_IDS = "requestIds"
        const val HHTM_LABELS = "hhtmLabels"
        const val SEPARATOR = ","
    }
}
