package ru.hh.shared.core.analytics.api.model

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * The hhtm context of a page opened in the app's browser when its caller names none.
 */
object WebViewHhtmContext : BaseHhtmContext {
    private fun readResolve(): Any = WebViewHhtmContext
    override val hhLabel: String = "web_view"
}
