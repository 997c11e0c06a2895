package chatselection

import app.chat.analytics.ChatHhtmNavigator
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.resume.Salary

/**
 * What the chat selection takes from the app: salary text, opening a chat or the selection, the
 * no-chats dialog and the tracker of the chat opened from the selection.
 */
interface ChatSelectionDeps {
    fun formatSalary(salary: Salary): String
    fun openChatFrom(chatId: String, hhtmFrom: BaseHhtmContext)
    fun openChatSelection(params: ChatSelectionParams, hhtmFrom: BaseHhtmContext)
    fun showNoChatsDialog()
    fun getSelectionTracker(): ChatHhtmNavigator
}
