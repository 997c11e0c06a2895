package ru.hh.shared.core.push.common.hhtm

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * The analytics place of screens opened from a push notification.
 */
enum class PushHhtmContext(override val hhLabel: String) : BaseHhtmContext {
    PUSH("push"),
}
