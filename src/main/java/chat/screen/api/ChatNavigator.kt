/*
 * Navigation contract that the chat screen calls to close or dismiss the chat, open links, images,
 * resumes, negotiations, participants and menu actions, and build chat intents. Most members
 * return nothing and only trigger navigation; loadDeepLinkTarget resolves a url asynchronously as
 * a Single, and createChatIntent may return null.
 */
package chat.screen.api

import android.content.Intent
import io.reactivex.Single
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.model.request.RequestDataModel

interface ChatNavigator {
    fun closeChat()
    fun dismissChat()
    fun loadDeepLinkTarget(url: String): Single<String>
    /**
     * When no mode is passed, the link opens with the external browser mode.
     */
    fun openDeepLinkOrBrowser(url: String, mode: BrowserMode = BrowserMode.External)
    fun openImage(imageUrl: String, localUri: String?)
    fun openResume(resumeUrl: String, requestDataModel: RequestDataModel)
    fun openBrowser(url: String, mode: BrowserMode = BrowserMode.External)
    /**
     * Takes both the negotiation id and its url, plus an optional analytics context and the
     * archived flag.
     */
    fun openNegotiationChat(
        id: String,
        url: String,
        archived: Boolean,
        hhtmFromLabel: BaseHhtmContext?,
        requestDataModel: RequestDataModel
    )
    fun showVacancyAddress(vacancyName: String, address: Address)
    fun openVacancyNegotiation(negotiationId: String, vacancyId: String?)
    /**
     * Returns null when no intent is built; onOpenActions is always required, while chatType may
     * be null.
     */
    fun createChatIntent(chatId: String, chatType: String?, onOpenActions: String): Intent?
    /**
     * Opens participants screen.
     *
     * @param params - params for participants screen.
     */
    fun openParticipants(params: ParticipantsParams)
    fun showMenuActions(actions: List<ChatMenuAction>, chatParams: ChatParams)
}
