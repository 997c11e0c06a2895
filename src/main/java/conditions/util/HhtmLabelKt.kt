/*
 * Gives the context hhLabel only when hasContext is true, else null.
 */
package conditions.util

import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

internal val HhtmLabel.contextHhLabel: String?
    get() = when (hasContext) {
        true -> context.hhLabel
        false -> null
    }
