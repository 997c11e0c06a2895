package ru.hh.applicant.feature.job_search_status

import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * The job search status dialog's start: at the app's start or from a screen, and which one.
 */
data class GartaTraParams(
    val fromStartApp: Boolean,
    val fromHhtmContext: BaseHhtmContext,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
