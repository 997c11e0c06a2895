/*
 * Supplies an HhtmLabel to callers that need an analytics label.
 */
package app.core.contracts

import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

interface HhtmLabelProvider {
    fun getHhtmLabel(): HhtmLabel
}
