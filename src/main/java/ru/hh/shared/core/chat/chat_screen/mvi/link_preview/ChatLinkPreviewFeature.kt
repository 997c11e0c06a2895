/*
 * Runs link previews through an mvicore actor and reducer. Each Load wish becomes a Requested
 * effect, and when a url is given a Loaded effect follows. The reducer keeps the last requested
 * url in state, and a Loaded effect fills the preview only while its url still matches, so answers
 * for older links are dropped.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.link_preview

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import linkpreview.ChatLinkPreview
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * The preview of the link the user is typing: loaded from the server for the link asked for, dropped when
 * the input holds no link. A preview that comes after the link changed is not shown.
 */
class ChatLinkPreviewFeature(
    chatRepository: ChatRepository,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<ChatLinkPreviewFeature.Wish, ChatLinkPreviewFeature.Effect, ChatLinkPreviewFeature.ChatLinkPreviewState, Nothing>(
    initialState = ChatLinkPreviewFeature.ChatLinkPreviewState(url = null, preview = null),
    actor = { _, wish ->
        when (val url = (wish as ChatLinkPreviewFeature.Wish.Load).url) {
            // A null url, meaning no link in the input, clears both url and preview at once and
            // makes no request.
            null -> Observable.just(ChatLinkPreviewFeature.Effect.Requested(null))
            else -> chatRepository.getLinkPreviews(url)
                .map<ChatLinkPreviewFeature.Effect> { previews -> ChatLinkPreviewFeature.Effect.Loaded(url, previews.firstOrNull()) }
                .onErrorReturn { ChatLinkPreviewFeature.Effect.Loaded(url, null) }
                .toObservable()
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .startWith(ChatLinkPreviewFeature.Effect.Requested(url))
        }
    },
    reducer = { state, effect ->
        when (effect) {
            is ChatLinkPreviewFeature.Effect.Requested -> ChatLinkPreviewFeature.ChatLinkPreviewState(url = effect.url, preview = null)
            is ChatLinkPreviewFeature.Effect.Loaded -> if (effect.url == state.url) state.copy(preview = effect.preview) else state
        }
    },
) {

    sealed class Wish {
        data class Load(val url: String?) : Wish()
    }

    sealed class Effect {
        /**
         * Resets the preview to null. Because startWith emits this before the request, the state's
         * url is already set when the answer comes.
         */
        data class Requested(val url: String?) : Effect()
        /**
         * Carries the url that was asked for so the reducer can match it. A failed request or an
         * empty list gives a null preview.
         */
        data class Loaded(val url: String, val preview: ChatLinkPreview?) : Effect()
    }

    data class ChatLinkPreviewState(val url: String?, val preview: ChatLinkPreview?)
}
