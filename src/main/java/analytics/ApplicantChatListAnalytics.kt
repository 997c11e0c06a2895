package analytics

import chatlist.hasUnreadChats
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.chat.chat_list.domain.feature.aggregator.ChatListAggregator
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

    @Volatile
    private var chatsCount: Int = 0

    @Volatile
    private var hasUnread: Boolean = false

    /** Keeps the size of the list shown now, which the list's events carry. */
    fun onChatListStateChanged(state: ChatListAggregator.ChatListState) {
        chatsCount = state.chats.size
        hasUnread = state.chats.hasUnreadChats()
    }

    fun trackScreenOpened() {
        trackScreenShown(mapOf("chats_count" to chatsCount))
    }

    /** The list with unread chats was seen from [source]. */
    fun trackChatList(source: String) {
        reportEvent("chat_list_viewed", mapOf("source" to source, "chats_count" to chatsCount.toString(), "has_unread" to hasUnread.toString()))
    }

    fun trackChatOpened(chatId: String) {
        reportEvent("chat_list_chat_opened", mapOf("chat_id" to chatId))
    }

    fun trackAddClicked() {
        reportButtonClick("add")
    }

    fun trackNegotiationsClicked() {
        reportButtonClick("negotiations")
    }
}
