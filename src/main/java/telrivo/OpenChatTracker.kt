/*
 * Reports an open_chat analytics event for chats opened through ChatHhtmNavigator. openChatFrom
 * fixes the source to chat selection and passes its own context as hhtmFrom.
 */
package telrivo

import analytics.AnalyticsSender
import analytics.reportEvent
import app.chat.analytics.ChatHhtmNavigator
import ru.hh.applicant.core.model.hhtm.NotApprovedHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

class OpenChatTracker : ChatHhtmNavigator {

  override fun openChat(chatId: String, hhtmSource: BaseHhtmContext) {
    sendOpenChatEvent(chatId, hhtmSource)
  }

  override fun openChatFrom(chatId: String, hhtmFrom: BaseHhtmContext) {
    sendOpenChatEvent(chatId, NotApprovedHhtmContext.CHAT_SELECTION, hhtmFrom)
  }

  private fun sendOpenChatEvent(chatId: String, hhtmSource: BaseHhtmContext, hhtmFrom: BaseHhtmContext? = null) {
    // The event label comes from the source context, and hhtmFrom is added to the extras only when
    // given, so openChat sends the chat id alone.
    AnalyticsSender.reportEvent("open_chat", hhtmSource.hhLabel, extra = mutableMapOf(ANALYTICS_CHAT_ID to chatId).apply {
      if (hhtmFrom != null) {
        put(ANALYTICS_HHTM_FROM, hhtmFrom.hhLabel)
      }
    }
    )
  }

  private companion object {
    private const val ANALYTICS_CHAT_ID = "chat_id"
    private const val ANALYTICS_HHTM_FROM = "hhtmFrom"
  }
}
