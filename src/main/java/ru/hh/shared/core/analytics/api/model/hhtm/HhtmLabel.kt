package ru.hh.shared.core.analytics.api.model.hhtm

import java.io.Serializable

/**
 * The hhtm mark an action carries to analytics: the screen it happens on and the screen it came
 * from, when known.
 */
data class HhtmLabel(
    val context: BaseHhtmContext,
    val from: BaseHhtmContext? = null,
) : Serializable {

    /**
     * Whether the label names its screen: false for the default context's empty label.
     */
    val hasContext: Boolean get() = context != BaseHhtmContext.default()

    companion object {
        private const val serialVersionUID = 1L

        fun create(hhtmContext: BaseHhtmContext, hhtmContextFrom: BaseHhtmContext? = null): HhtmLabel =
            HhtmLabel(hhtmContext, hhtmContextFrom)
    }
}
