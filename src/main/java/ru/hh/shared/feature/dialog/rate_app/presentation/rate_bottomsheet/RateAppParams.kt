package ru.hh.shared.feature.dialog.rate_app.presentation.rate_bottomsheet

import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * Where the rate-the-app dialog was opened from.
 */
data class RateAppParams(
    val hhtmFrom: HhtmLabel,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
