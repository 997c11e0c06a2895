package analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

/**
 * The applicant's chat list screen analytics: its events are tagged with the chat list's context.
 */
open class ApplicantChatListAnalytics : ScreenAnalytics(HhtmContext.CHAT_LIST) {

    /**
     * A screen event naming the [item] acted on.
     */
    protected fun trackScreen(item: String) {
        reportEvent("chat_list_screen", mapOf("item" to item))
    }
}
