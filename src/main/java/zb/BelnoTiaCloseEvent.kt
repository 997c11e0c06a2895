package zb

import analytics.AnalyticsEvent

/**
 * Where a review wizard stood when it closed: its screen's label and the review's params.
 */
data class BelnoTiaCloseEvent(
    val hhtmContextLabel: String,
    val additionalParams: Map<String, String>,
) : AnalyticsEvent {
    override val hhtmSource: String get() = hhtmContextLabel
    override val eventName: String get() = FORM_CLOSE
    override val params: Map<String, Any> get() = additionalParams

    private companion object {
        const val FORM_CLOSE = "form_close"
    }
}
