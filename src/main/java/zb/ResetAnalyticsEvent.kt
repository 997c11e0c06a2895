package zb

import analytics.AnalyticsEvent

/**
 * A review wizard's form reset, from the screen shown now.
 */
class ResetAnalyticsEvent : AnalyticsEvent {
    override val hhtmSource: String get() = ""
    override val eventName: String get() = FORM_RESET

    private companion object {
        const val FORM_RESET = "form_reset"
    }
}
