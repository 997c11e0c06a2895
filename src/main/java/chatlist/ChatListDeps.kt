/*
 * Declares what the chat list needs from the app that hosts it: its title text, the converters for
 * cell titles, zero states and last-message lines, the user's login state, the socket feature, the
 * events of chats left, analytics and the screens it opens. The interface holds no state; each
 * implementation decides how these are supplied.
 */
package chatlist

import bitmap.BitmapProvider
import chat.action.ChatAction
import io.reactivex.Observable
import ru.hh.applicant.feature.chat.chat_list.presentation.converter.ApplicantChatCellTitleSubtitleConverter
import ru.hh.applicant.feature.chat.chat_list.presentation.converter.ApplicantChatListLastMessageStateTextConverter
import ru.hh.applicant.feature.chat.chat_list.presentation.converter.ApplicantChatListScreenZeroStateConverter
import ru.hh.shared.core.chat.domain.QuitChatEvent
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.core.web_socket.WebSocketConverter
import ru.hh.shared.core.web_socket.WebSocketFeature
import ru.hh.shared.feature.chat.list.analytics.ChatFilterAnalytics
import ru.hh.shared.feature.chat.list.analytics.ChatListAnalytics

/**
 * What the chat list asks of the app that hosts it: its texts and converters, the user, the
 * socket, and the screens it opens.
 */
interface ChatListDeps {
    val titleResId: Int
    val subtitleConverter: ApplicantChatCellTitleSubtitleConverter
    val screenZeroStateConverter: ApplicantChatListScreenZeroStateConverter
    val lastMessageStateTextConverter: ApplicantChatListLastMessageStateTextConverter

    fun showTechSupport()
    fun refreshHome()
    fun openAuthFromZeroScreen()
    /**
     * The converter passed in is typed for ChatAction, so the feature this returns works with
     * ChatAction values.
     */
    fun createWebSocketFeature(converter: WebSocketConverter<ChatAction>): WebSocketFeature
    fun getQuitChatEvents(): Observable<QuitChatEvent>
    /**
     * negotiationId may be null, so a chat can be opened from its remote id and type alone.
     */
    fun openChat(chatRemoteId: String, negotiationId: String?, chatType: ChatType)
    fun openIntentSettings()
    fun openHome()
    /**
     * Gives login state as a stream over time, while hasLoggedUser answers once for the current
     * moment.
     */
    fun observeHasLoggedUser(): Observable<Boolean>
    fun isChatListEnabled(): Boolean
    fun navigateTo(screen: Screen)
    fun hasLoggedUser(): Boolean
    fun openHrMobileOnlyScreen()
    fun isHrMobile(): Boolean
    fun getChatListAnalytics(): ChatListAnalytics
    fun getChatFilterAnalytics(): ChatFilterAnalytics
    fun getItemsProvider(): BitmapProvider
}
