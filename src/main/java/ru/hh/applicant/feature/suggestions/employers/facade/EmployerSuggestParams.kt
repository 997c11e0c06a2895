package ru.hh.applicant.feature.suggestions.employers.facade

import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * What the employer suggest opens with: the request code its choice comes back under, the hint of
 * its search field, the employer typed so far, the length the typed text must reach before it is
 * searched, and the analytics context (none for the default one).
 */
data class EmployerSuggestParams(
    val requestCode: Int,
    val hint: String,
    val currentEmployerName: String,
    val minLength: Int = 0,
    val hhtmContext: BaseHhtmContext? = null,
) : Serializable
