package ru.hh.applicant.core.model.hhtm

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * The applicant's screens as hhtm contexts, each with the label analytics reports.
 */
enum class HhtmContext(override val hhLabel: String) : BaseHhtmContext {
    ADDRESS_MAP("address_map"),
    CHAT("chat"),
    CHAT_LIST("chat_list"),
    CHAT_SETTINGS("chat_settings"),
}
