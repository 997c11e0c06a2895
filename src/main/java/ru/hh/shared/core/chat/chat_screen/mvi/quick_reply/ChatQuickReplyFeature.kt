/*
 * Keeps the server's quick replies for the chat named in ChatParams, using an mvicore actor,
 * reducer and news publisher. The bootstrapper sends Load once at start. The actor then fetches
 * the replies for chatRemoteId on the background scheduler and delivers them on the main one.
 * Select looks the id up in the current list, so it works only after a load. The reducer then
 * empties the list, and the news publisher turns that same effect into QuickReplyNews.Selected.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.quick_reply

import chat.message2.ChatMessage
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * The quick replies the server offers in the chat: loaded when the chat opens; the one the user picks is
 * told as news (to be sent or put into the input) and the offer closes.
 */
class ChatQuickReplyFeature(
    chatParams: ChatParams,
    chatRepository: ChatRepository,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<ChatQuickReplyFeature.Wish, ChatQuickReplyFeature.Effect, ChatQuickReplyFeature.QuickReplyState,
    ChatQuickReplyFeature.QuickReplyNews>(
    initialState = ChatQuickReplyFeature.QuickReplyState(quickReplies = emptyList()),
    bootstrapper = { Observable.just(ChatQuickReplyFeature.Wish.Load) },
    actor = { state, wish ->
        when (wish) {
            is ChatQuickReplyFeature.Wish.Load -> chatRepository.getQuickReplies(chatParams.chatRemoteId)
                .map<ChatQuickReplyFeature.Effect> { ChatQuickReplyFeature.Effect.Loaded(it) }
                .onErrorReturn { ChatQuickReplyFeature.Effect.Loaded(emptyList()) }
                .toObservable()
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
            is ChatQuickReplyFeature.Wish.Select -> state.quickReplies.firstOrNull { it.id == wish.id }
                ?.let { Observable.just<ChatQuickReplyFeature.Effect>(ChatQuickReplyFeature.Effect.Selected(it)) }
                ?: Observable.empty()
        }
    },
    reducer = { state, effect ->
        when (effect) {
            is ChatQuickReplyFeature.Effect.Loaded -> state.copy(quickReplies = effect.quickReplies)
            is ChatQuickReplyFeature.Effect.Selected -> state.copy(quickReplies = emptyList())
        }
    },
    newsPublisher = { _, effect, _ -> (effect as? ChatQuickReplyFeature.Effect.Selected)?.let { ChatQuickReplyFeature.QuickReplyNews.Selected(it.quickReply) } },
) {

    sealed class Wish {
        data object Load : Wish()
        /**
         * An id that is not in the current list yields no effect and no news. The same holds for
         * any select made after the list was emptied.
         */
        data class Select(val id: String) : Wish()
    }

    sealed class Effect {
        /**
         * A failed request also arrives here, as an empty list.
         */
        data class Loaded(val quickReplies: List<ChatMessage>) : Effect()
        data class Selected(val quickReply: ChatMessage) : Effect()
    }

    // The list is empty both before the first load and after a pick.
    data class QuickReplyState(val quickReplies: List<ChatMessage>)

    sealed class QuickReplyNews {
        data class Selected(val quickReply: ChatMessage) : QuickReplyNews()
    }
}
