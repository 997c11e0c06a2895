package telrivo

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.chat.chat_screen.analytics.ChatEventAnalytics

/**
 * The actions of a chat's topic: both are reported as button clicks of the chat, with the topic's id.
 */
class TopicEventAnalytics(topicId: String) : ChatEventAnalytics(HhtmContext.CHAT) {

    private val analyticsParams = mapOf("topicId" to topicId)

    override fun onPrimaryAction() = reportButtonClick("chat_topic_primary_action", analyticsParams)

    override fun onSecondaryAction() = reportButtonClick("chat_topic_secondary_action", analyticsParams)
}
