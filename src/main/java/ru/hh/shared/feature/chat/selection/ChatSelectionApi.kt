package ru.hh.shared.feature.chat.selection

import androidx.fragment.app.DialogFragment
import chatselection.ChatSelectionDeps
import io.reactivex.Single
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.chat.ChatSelectionParams
import toothpick.InjectConstructor

@InjectConstructor
class ChatSelectionApi(
    private val deps: ChatSelectionDeps,
    private val chatRepository: ChatRepository,
) {

    /**
     * Opens the chat of [params] when there is one, lets the user pick when there are several, and
     * says that there are none otherwise. The selection's tracker tells of each chat opened.
     */
    fun openChatSelection(params: ChatSelectionParams, hhtmFrom: BaseHhtmContext) {
        when (params.chats.size) {
            0 -> deps.showNoChatsDialog()
            1 -> params.chats.single().id.let { chatId ->
                deps.getSelectionTracker().openChat(chatId, hhtmFrom)
                deps.openChatFrom(chatId, hhtmFrom)
            }
            else -> deps.openChatSelection(params, hhtmFrom)
        }
    }

    /**
     * The list of the chats of [params] to pick one from; the picked chat opens.
     */
    fun chatSelectionDialog(params: ChatSelectionParams, hhtmFrom: BaseHhtmContext): DialogFragment =
        ChatSelectionDialog.newInstance(params, hhtmFrom)

    internal fun onChatPicked(chat: ChatInfo, hhtmFrom: BaseHhtmContext) {
        deps.getSelectionTracker().openChatFrom(chat.id, hhtmFrom)
        deps.openChatFrom(chat.id, hhtmFrom)
    }

    /**
     * The chats' titles in their order; a chat whose title can't be had is named by its id.
     */
    internal fun loadTitles(chats: List<ChatInfo>): Single<List<String>> =
        Single.concat(chats.map { chat -> chatRepository.getChatTitle(chat.id).onErrorReturnItem(chat.id) })
            .toList()
}
