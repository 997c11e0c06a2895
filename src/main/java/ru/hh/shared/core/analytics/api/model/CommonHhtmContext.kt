package ru.hh.shared.core.analytics.api.model

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * The hhtm labels of the shared screens that belong to no one feature.
 */
enum class CommonHhtmContext(override val hhLabel: String) : BaseHhtmContext {
    SELECT("select"),
}
