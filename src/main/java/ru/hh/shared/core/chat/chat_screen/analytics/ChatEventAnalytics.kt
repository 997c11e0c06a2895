/*
 * Base for screen analytics whose subclasses must each report a primary and a secondary user
 * action.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

abstract class ChatEventAnalytics(hhtmContext: BaseHhtmContext) : ScreenAnalytics(hhtmContext) {
    abstract fun onPrimaryAction()
    abstract fun onSecondaryAction()
}
