/*
 * Runs chat file downloads as an MVICore ActorReducerFeature. The actor turns each wish into
 * effects, the reducer keeps the set of file ids in progress, and the news publisher tells the
 * screen each outcome. A download writes the response body into the cache and reports its file
 * Uri. A single PublishSubject, made once per feature, carries cancel requests: a Cancel wish
 * pushes a file id into it, and that ends the matching download's stream early. Start only yields
 * Reset, which leaves the state unchanged.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.download_file

import android.content.Context
import android.net.Uri
import com.badoo.mvicore.feature.ActorReducerFeature
import download.DownloadFileParams
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import ru.hh.shared.core.chat.network.api.ChatNetworkApi
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * Downloads the files attached to the chat's messages into the app's cache, one at a time per file: a
 * file asked for again while it downloads is ignored.
 */
class ChatDownloadFileFeature(
    context: Context,
    chatNetworkApi: ChatNetworkApi,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<ChatDownloadFileFeature.Wish, ChatDownloadFileFeature.Effect,
    ChatDownloadFileFeature.DownloadFileState, ChatDownloadFileFeature.DownloadFileNews>(
    initialState = ChatDownloadFileFeature.DownloadFileState(inProgress = emptySet()),
    actor = PublishSubject.create<String>().let { cancels -> { state: ChatDownloadFileFeature.DownloadFileState, wish: ChatDownloadFileFeature.Wish ->
        when (wish) {
            is ChatDownloadFileFeature.Wish.Start -> Observable.just(ChatDownloadFileFeature.Effect.Reset)
            is ChatDownloadFileFeature.Wish.Cancel -> Observable.just(ChatDownloadFileFeature.Effect.Cancelled(wish.fileId)).also { cancels.onNext(wish.fileId) }
            is ChatDownloadFileFeature.Wish.Download -> {
                // Only fileId keys both the in-progress set and the cancel signal. chatId and
                // fileExtension serve the request and the file name.
                val params = wish.params
                // The id enters inProgress only when the reducer handles Started, so this check
                // sees downloads that have already emitted Started.
                if (params.fileId in state.inProgress) {
                    // Ignored changes no state but still publishes Ignored news.
                    Observable.just(ChatDownloadFileFeature.Effect.Ignored)
                } else {
                    // Started is prepended after observeOn, so it is emitted as soon as the chain
                    // is subscribed, without going through the main scheduler. takeUntil drops the
                    // request once a matching id arrives on the cancel subject.
                    chatNetworkApi.downloadFile(params.chatId, params.fileId)
                        .map<ChatDownloadFileFeature.Effect> { body ->
                            val file = File(File(context.cacheDir, "chat_files").apply { mkdirs() }, "${params.fileId}.${params.fileExtension}")
                            // The file is cacheDir/chat_files/<fileId>.<fileExtension>; for
                            // example, 42 and pdf give chat_files/42.pdf. mkdirs creates the
                            // folder on first use, and a file already there is overwritten. Both
                            // streams are closed even if copying throws, and such a throw turns
                            // into Failed through onErrorReturn.
                            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                            // Uri.fromFile gives a file-scheme Uri of the cached copy, which the
                            // Downloaded news passes on.
                            ChatDownloadFileFeature.Effect.Downloaded(params.fileId, Uri.fromFile(file))
                        }
                        .onErrorReturn { ChatDownloadFileFeature.Effect.Failed(params.fileId, it) }
                        .toObservable()
                        .subscribeOn(schedulers.backgroundScheduler())
                        .observeOn(schedulers.mainScheduler())
                        .takeUntil(cancels.filter { it == params.fileId })
                        .startWith(ChatDownloadFileFeature.Effect.Started(params.fileId))
                }
            }
        }
    } },
    reducer = { state, effect ->
        when (effect) {
            is ChatDownloadFileFeature.Effect.Started -> state.copy(inProgress = state.inProgress + effect.fileId)
            is ChatDownloadFileFeature.Effect.Downloaded -> state.copy(inProgress = state.inProgress - effect.fileId)
            is ChatDownloadFileFeature.Effect.Failed -> state.copy(inProgress = state.inProgress - effect.fileId)
            is ChatDownloadFileFeature.Effect.Cancelled -> state.copy(inProgress = state.inProgress - effect.fileId)
            // Ignored and Reset leave inProgress as is, so Reset does not clear downloads still
            // running.
            ChatDownloadFileFeature.Effect.Ignored, ChatDownloadFileFeature.Effect.Reset -> state
        }
    },
    newsPublisher = { _, effect, _ ->
        when (effect) {
            is ChatDownloadFileFeature.Effect.Started -> null
            is ChatDownloadFileFeature.Effect.Downloaded -> ChatDownloadFileFeature.DownloadFileNews.Downloaded(effect.uri)
            is ChatDownloadFileFeature.Effect.Failed -> ChatDownloadFileFeature.DownloadFileNews.Failed(effect.error)
            is ChatDownloadFileFeature.Effect.Cancelled -> ChatDownloadFileFeature.DownloadFileNews.Cancelled()
            // Each of the remaining effects maps to one news item; only Started maps to null and
            // publishes nothing.
            ChatDownloadFileFeature.Effect.Ignored -> ChatDownloadFileFeature.DownloadFileNews.Ignored()
            // Reset news is the only answer a Start wish gets.
            ChatDownloadFileFeature.Effect.Reset -> ChatDownloadFileFeature.DownloadFileNews.Reset()
        }
    },
) {

    // Requests the feature accepts from the screen.
    sealed class Wish {
        class Start : Wish()
        /**
         * params supplies chatId, fileId and fileExtension.
         */
        data class Download(val params: DownloadFileParams) : Wish()
        /**
         * Sent for an id with no running download, it still yields Cancelled and its news.
         */
        data class Cancel(val fileId: String) : Wish()
    }

    // Produced by the actor and read by both the reducer and the news publisher.
    sealed class Effect {
        /**
         * Emitted first for each download that is not ignored; it adds the id to inProgress.
         */
        data class Started(val fileId: String) : Effect()
        data class Downloaded(val fileId: String, val uri: Uri) : Effect()
        /**
         * error may come from the request, the stream or the file write.
         */
        data class Failed(val fileId: String, val error: Throwable) : Effect()
        /**
         * Removes the id even if its download had already ended; removing an absent id changes
         * nothing.
         */
        data class Cancelled(val fileId: String) : Effect()
        data object Ignored : Effect()
        data object Reset : Effect()
    }

    // Ids whose download has started and not yet ended; as a Set, it holds each id at most once.
    data class DownloadFileState(val inProgress: Set<String>)

    // One-off outcomes for the screen.
    sealed class DownloadFileNews {
        class Downloaded(val uri: Uri) : DownloadFileNews()
        /**
         * Carries only the error, not the fileId.
         */
        class Failed(val error: Throwable) : DownloadFileNews()
        class Cancelled : DownloadFileNews()
        class Ignored : DownloadFileNews()
        class Reset : DownloadFileNews()
    }
}
