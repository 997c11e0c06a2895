package ru.hh.shared.feature.chat.chat_actions.facade

import chatactions.ChatActionsDeps
import com.github.terrakok.modo.Screen
import io.reactivex.Maybe
import ru.hh.applicant.feature.mentor_chat_actions.facade.MentorChatActionsFacade
import ru.hh.shared.core.chat.chat_screen.notifier.QuitFromChatNotifier
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.domain.QuitChatEvent
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.chat.chat_actions.presentation.ChatActionsScreen
import toothpick.InjectConstructor

@InjectConstructor
class ChatActionsApi(
    private val deps: ChatActionsDeps,
    private val chatRepository: ChatRepository,
    private val quitFromChatNotifier: QuitFromChatNotifier,
    private val schedulers: SchedulersProvider,
) {

    /**
     * The menu of [actions] for the chat of [chatParams]: those that the chat's params and the chat as the server gives
     * it are enough for. The chat's menu builders offer neither its resume nor a support rating.
     */
    fun createActions(actions: List<ChatMenuAction>, chatParams: ChatParams): Screen =
        ChatActionsScreen(actions.filter { it in PERFORMABLE }, chatParams)

    /**
     * Carries out [action], picked from the menu of the chat of [chatParams].
     */
    fun perform(action: ChatMenuAction, chatParams: ChatParams) {
        val chatId = chatParams.chatRemoteId
        when (action) {
            ChatMenuAction.ShowChatParticipants -> deps.openParticipants(ParticipantsParams(chatParams.chatIdOrAlias))
            // The chat is left on the server, the app's chat lists hear of it, then the chat closes; a failed call
            // leaves the chat open.
            ChatMenuAction.QuitFromChat -> chatRepository.quitFromChat(chatId)
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnComplete {
                    quitFromChatNotifier.publish(QuitChatEvent(chatId, null, null))
                    deps.onChatClosed()
                }
                .onErrorComplete()
                .subscribe()
            // The call goes on after the menu closes; a failed call leaves the chat as it was.
            ChatMenuAction.NotifyAdmin -> MentorChatActionsFacade().getApi().notifyAdmin(chatParams.chatIdOrAlias)
                .onErrorComplete()
                .subscribe()
            // The vacancy the chat is about, as the server gives the chat; a chat about none opens nothing.
            ChatMenuAction.OpenVacancy -> chatRepository.getChat(chatId)
                .flatMapMaybe { chat -> chat.vacancy?.let { Maybe.just(it) } ?: Maybe.empty() }
                .onErrorComplete()
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe { vacancy ->
                    deps.openNorleTec(vacancy.id, "", vacancy.isArchived, deps.getMenuAnalytics(chatId).getHhtmContext(), vacancy.requestData)
                }
            // The resume the chat is about, as the server gives the chat, opens after the resume merge wizard; a chat
            // about none opens nothing.
            ChatMenuAction.OpenResume -> chatRepository.getChat(chatId)
                .flatMapMaybe { chat ->
                    chat.resume?.id?.takeIf { it.isNotEmpty() }
                        ?.let { Maybe.just(it to (chat.vacancy?.requestData ?: RequestDataModel.empty())) }
                        ?: Maybe.empty()
                }
                .onErrorComplete()
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe { (resumeId, requestData) -> deps.openMergeResumes(resumeId, requestData) }
            ChatMenuAction.RateSupport -> throw IllegalArgumentException("$action is not in the chat's menu")
        }
    }

    private companion object {
        val PERFORMABLE = setOf(
            ChatMenuAction.OpenVacancy,
            ChatMenuAction.ShowChatParticipants,
            ChatMenuAction.QuitFromChat,
            ChatMenuAction.NotifyAdmin,
        )
    }
}
