/*
 * Wraps five features and a link parser, and keeps two internal subscriptions alive until dispose:
 * picked quick replies become chat wishes, and draft changes feed the link preview. Callers read
 * the combined state through currentState or observeState, listen to observeNews, and send every
 * wish through accept, which routes it to the one feature that owns it.
 */
package ru.hh.shared.core.chat.chat_screen.mvi.aggregator

import app.chat.event.ChatAction
import app.chat.event.ChatNews
import app.chat.event.ChatState
import app.chat.event.MessageCommand
import app.chat.event.SuggestSelected
import app.chat.state.ChatCompoundState
import app.chat.state.ChatDownloadNewsSource
import app.chat.state.ChatFeatureNews
import app.chat.state.ChatNewsSource
import app.chat.state.ChatWish
import chat.message2.ChatMessage
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.ChatFeature
import ru.hh.shared.core.chat.chat_screen.mvi.download_file.ChatDownloadFileFeature
import ru.hh.shared.core.chat.chat_screen.mvi.link_preview.ChatLinkPreviewFeature
import ru.hh.shared.core.chat.chat_screen.mvi.notifications.ChatNotificationsFeature
import ru.hh.shared.core.chat.chat_screen.mvi.quick_reply.ChatQuickReplyFeature
import ru.hh.shared.core.chat.chat_screen.utils.ChatLinkParser

/**
 * The chat screen's features as one: the chat itself, the file downloads, the preview of the link being
 * typed, the quick replies and the notifications. Their states come as one [ChatCompoundState], the chat's
 * and the downloads' news as [ChatFeatureNews]. It joins them: a picked quick reply is sent (or put into
 * the input) by the chat, and the link in the draft gets its preview.
 */
class ChatAggregator(
    private val feature: ChatFeature,
    private val downloadFileFeature: ChatDownloadFileFeature,
    private val linkPreviewFeature: ChatLinkPreviewFeature,
    private val quickReplyFeature: ChatQuickReplyFeature,
    private val notificationsFeature: ChatNotificationsFeature,
    private val linkParser: ChatLinkParser,
) : Disposable {

    /**
     * Holds only the two subscriptions made in init; isDisposed reports this set, not the
     * features.
     */
    private val disposables = CompositeDisposable()

    init {
        // An Insert reply goes in as SuggestSelected and a Send reply as a QuickReplyCommand, both
        // through acceptChatWish, so the chat feature handles each pick.
        disposables.add(
            Observable.wrap(quickReplyFeature.news).subscribe { news ->
                when (news) {
                    is ChatQuickReplyFeature.QuickReplyNews.Selected -> when (val reply = news.quickReply) {
                        is ChatMessage.Insert -> acceptChatWish(SuggestSelected(reply))
                        is ChatMessage.Send -> acceptChatWish(MessageCommand.QuickReplyCommand(reply))
                    }
                }
            }
        )
        // Optional wraps the link because an RxJava 2 stream can't carry null.
        // distinctUntilChanged passes only changes of the first link, and skip(1) drops the first
        // of those values. Example: first links none, none, A, A, none give null, A, null after
        // distinctUntilChanged, and skip(1) turns that into Load(A), then Load(null).
        disposables.add(
            Observable.wrap(feature)
                .map { state -> Optional(state.draftText()?.let(linkParser::firstLink)) }
                .distinctUntilChanged()
                .skip(1)
                .subscribe { link -> linkPreviewFeature.accept(ChatLinkPreviewFeature.Wish.Load(link.value)) }
        )
    }

    /**
     * Reads each feature's state at the moment of the call; the download feature's state is not
     * part of it.
     */
    val currentState: ChatCompoundState
        get() = ChatCompoundState(feature.state, linkPreviewFeature.state, quickReplyFeature.state, notificationsFeature.state)

    /**
     * combineLatest emits nothing until all four features have emitted once, then a new compound
     * on each change; an equal compound right after the previous one is dropped.
     */
    fun observeState(): Observable<ChatCompoundState> = Observable.combineLatest(
        Observable.wrap(feature),
        Observable.wrap(linkPreviewFeature),
        Observable.wrap(quickReplyFeature),
        Observable.wrap(notificationsFeature),
        ::ChatCompoundState,
    ).distinctUntilChanged()

    /**
     * Only the chat's news and the downloads' news come out here. Quick reply news is consumed in
     * init, and the link preview's and notifications' news are not merged.
     */
    fun observeNews(): Observable<ChatFeatureNews> = Observable.merge(
        Observable.wrap(feature.news).map<ChatFeatureNews> { news: ChatNews -> ChatNewsSource(news) },
        Observable.wrap(downloadFileFeature.news).map<ChatFeatureNews> { news -> ChatDownloadNewsSource(news) },
    )

    fun accept(wish: ChatWish) {
        when (wish) {
            is ChatWish.EnableNotifications -> notificationsFeature.accept(ChatNotificationsFeature.Wish.EnableNotifications)
            is ChatWish.FeatureWishHolder -> feature.accept(wish.featureWish)
            is ChatWish.QuickReplyWish -> quickReplyFeature.accept(wish.featureWish)
            is ChatWish.DownloadFileWish -> downloadFileFeature.accept(wish.featureWish)
        }
    }

    fun acceptChatWish(action: ChatAction) = accept(action.toChatFeatureAction())

    fun acceptQuickReplyWish(wish: ChatQuickReplyFeature.Wish) = accept(wish.toQuickReplyAction())

    fun acceptDownloadFileWish(wish: ChatDownloadFileFeature.Wish) = accept(wish.toDownloadFileAction())

    /**
     * The own subscriptions stop first, so neither link made in init reacts while the features
     * shut down.
     */
    override fun dispose() {
        disposables.dispose()
        feature.dispose()
        downloadFileFeature.dispose()
        linkPreviewFeature.dispose()
        quickReplyFeature.dispose()
        notificationsFeature.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed

    /**
     * The draft is read from messagesInfo.title, and it is null while chatData holds no data.
     */
    private fun ChatState.draftText(): String? = chatData.data?.messagesInfo?.title

    /** A value that may be absent, as the item of a stream. */
    private data class Optional(val value: String?)
}
