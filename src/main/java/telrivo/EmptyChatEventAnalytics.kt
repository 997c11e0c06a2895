package telrivo

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.chat.chat_screen.analytics.ChatEventAnalytics

/**
 * Chat events that are not tracked: both actions report nothing.
 */
class EmptyChatEventAnalytics : ChatEventAnalytics(HhtmContext.CHAT) {

    override fun onPrimaryAction() = Unit

    override fun onSecondaryAction() = Unit
}
