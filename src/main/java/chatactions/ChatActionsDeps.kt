package chatactions

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.chat_screen.analytics.ChatEventAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatMenuAnalytics
import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

/**
 * What a chat's actions (its menu, its links, its participants) ask of the app.
 */
interface ChatActionsDeps {

    fun navigateTo(screen: NavigationScreen)

    fun openParticipants(params: ParticipantsParams)

    fun createTopicAnalytics(topicId: String): ChatEventAnalytics

    fun onChatClosed()

    /**
     * The vacancy [id] at [url]; [hhtmFromLabel] is where the user came from, if known.
     */
    fun openNorleTec(
        id: String,
        url: String,
        archived: Boolean,
        hhtmFromLabel: BaseHhtmContext?,
        requestDataModel: RequestDataModel,
    )

    fun getMenuAnalytics(chatId: String): ChatMenuAnalytics

    fun openMergeResumes(resumeUrl: String, requestDataModel: RequestDataModel)
}
