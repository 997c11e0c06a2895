package tracking

/**
 * An event sent through [analytics.AnalyticsContext.send] without a screen's analytics.
 */
sealed class AnalyticsEvent {
    /** A bare hhtm label: the screen it names as the source, with no params. */
    data class HhtmLabel(val hhLabel: String) : AnalyticsEvent()

    /** The screen labelled [hhLabel] was opened from the screen labelled [previousHhLabel]. */
    data class PreviousScreen(val previousHhLabel: String, val hhLabel: String) : AnalyticsEvent()
}
