package zb

import analytics.AnalyticsEvent
import ru.hh.shared.core.analytics.api.model.FormSubmitError

/**
 * A review wizard's step submitted: the form [stateName] from its screen, with the review's params and the fields'
 * errors, when there are any, as "errors" (each "field:error", comma-separated).
 */
data class BelnoTiaSubmitEvent(
    val hhtmContextLabel: String,
    val stateName: String,
    val formErrors: List<FormSubmitError>,
    val additionalParams: Map<String, String>,
) : AnalyticsEvent {
    override val hhtmSource: String get() = hhtmContextLabel
    override val eventName: String get() = FORM_SUBMIT
    override val params: Map<String, Any>
        get() = additionalParams + (STATE_NAME to stateName) + listOfNotNull(
            formErrors.takeIf { it.isNotEmpty() }
                ?.joinToString(",") { "${it.field.orEmpty()}:${it.error.orEmpty()}" }
                ?.let { ERRORS to it }
        )

    private companion object {
        const val FORM_SUBMIT = "form_submit"
        const val STATE_NAME = "stateName"
        const val ERRORS = "errors"
    }
}
