package ru.hh.shared.core.chat.chat_screen.connection

import app.chat.event.ChatNews
import app.chat.state.ChatNewsSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.chat_screen.notifier.QuitFromChatNotifier
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.domain.QuitChatEvent
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * Joins a chat screen's aggregator to the rest of the app while the screen lives: the app hears when the
 * user left the chat; each app adds its own joins in [bind].
 */
abstract class ChatFeatureBinder(
    protected val chatRepository: ChatRepository,
    private val quitFromChatNotifier: QuitFromChatNotifier,
    protected val schedulers: SchedulersProvider,
) {

    fun connect(aggregator: ChatAggregator, bindingDisposable: CompositeDisposable) {
        aggregator.observeNews()
            .filter { it is ChatNewsSource && it.featureNews is ChatNews.Close }
            .subscribe {
                val chatState = aggregator.currentState.chatState
                quitFromChatNotifier.publish(QuitChatEvent(chatState.remoteId, chatState.chatData.data?.vacancy?.name, null))
            }
            .addTo(bindingDisposable)
        bind(aggregator, bindingDisposable)
    }

    protected abstract fun bind(aggregator: ChatAggregator, bindingDisposable: CompositeDisposable)
}
