/*
 * Gathers the app's chat entry points in one injectable class. It chooses which chat feature
 * builds a chat fragment and builds support chat fragments. Title lookups, push handling and
 * quit-chat events are passed through to the injected repositories and notifier, and
 * observeShortQuitChatEvents narrows the quit stream to ChatEvent values.
 */
package ru.hh.android._mediator.chat

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.experiments.ChatAlrorixExperiment
import app.postback.withPostbackFlag
import chat.ChatEvent
import io.reactivex.Observable
import ru.hh.applicant.feature.chat.chat_screen.facade.ApplicantChatFacade
import ru.hh.applicant.feature.chat.chat_screen.facade.ApplicantNegotiationChatFacade
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.chat_screen.notifier.QuitFromChatNotifier
import ru.hh.shared.core.chat.chat_screen.push.ChatPushRepository
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.feature.chat.screen_bot.facade.ChatBotFacade
import ru.hh.shared.feature.chat.support_screen.facade.SupportChatFacade
import toothpick.InjectConstructor

@InjectConstructor
class CommonChatApi internal constructor(
    private val quitFromChatNotifier: QuitFromChatNotifier,
    private val chatPushRepository: ChatPushRepository,
    private val chatRepository: ChatRepository,
) {

    /**
     * With the ChatAlrorixExperiment postback flag on, every chat type goes to
     * ApplicantChatFacade. Otherwise chatType picks the facade, and UNKNOWN falls back to the
     * negotiation chat.
     */
    fun createChatScreen(params: ChatParams): Fragment = when {
        ChatAlrorixExperiment().withPostbackFlag() -> {
            ApplicantChatFacade().api().createFragment(params)
        }
        else -> when (params.chatType) {
            // This inner when is the value of an expression, so it must name every ChatType; a new
            // type will not compile until it gets a branch here.
            ChatType.NEGOTIATION,
            ChatType.COMMON,
            ChatType.UNKNOWN -> ApplicantNegotiationChatFacade().api().createFragment(params)
            ChatType.SUPPORT -> SupportChatFacade().api().createChat(params)
            ChatType.BOT -> ChatBotFacade().api().createChat(params)
        }
    }

    /**
     * With the default arguments, there is no first message and the chat is not opened in the root
     * after it loads.
     */
    fun createSupportChatFragment(
        hhtmFrom: BaseHhtmContext,
        firstMessage: String? = null,
        openInRootAfterLoad: Boolean = false
    ): Fragment = SupportChatFacade().api().createSupportChat(hhtmFrom, firstMessage, openInRootAfterLoad)

    fun loadChatTitle(chatAlias: String) = chatRepository.getChatTitle(chatAlias)

    fun isPushFromChat(bundle: Bundle) = chatPushRepository.handlePush(bundle)

    fun getQuitChatEvents() = quitFromChatNotifier.observe()

    // Only quits without an error and with a known chat alias are passed on
    fun observeShortQuitChatEvents(): Observable<ChatEvent> = getQuitChatEvents()
        .flatMap { event ->
            val chatAlias = event.chatAlias
            // Copying the alias into a local lets this check smart-cast it. An event with alias
            // "a", no error and reason r becomes ChatEvent("a", r), while any error yields
            // nothing.
            if (event.error != null || chatAlias == null) {
                Observable.empty()
            } else {
                Observable.just(ChatEvent(chatAlias, event.reason))
            }
        }

}
