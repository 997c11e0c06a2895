/*
 * Bundles a title and body text with a BaseHhtmContext from analytics.
 */
package app.working.conditions

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

data class MoreFieldInfo(
    val title: String,
    val text: String,
    val hhtmContext: BaseHhtmContext
)
