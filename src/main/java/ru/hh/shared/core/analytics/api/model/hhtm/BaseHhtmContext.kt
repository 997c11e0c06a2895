package ru.hh.shared.core.analytics.api.model.hhtm

import java.io.Serializable

/**
 * A screen's place in the hhtm analytics (where an action came from), named by its label.
 */
interface BaseHhtmContext : Serializable {
    val hhLabel: String

    /** The label analytics reads the context under; none unless the context names one. */
    val analyticsLabel: String get() = ""

    companion object {
        /**
         * The context of a screen that names none: an empty label.
         */
        fun default(): BaseHhtmContext = Default

        private object Default : BaseHhtmContext {
            private fun readResolve(): Any = Default
            override val hhLabel: String = ""
        }
    }
}
