package ru.hh.shared.core.chat.chat_screen.connection

import app.chat.event.SocketMessageReceived
import chat.action.ChatAction
import chat.screen.api.ChatScreenApi
import chat.socket.SocketMessage
import com.badoo.binder.Binder
import com.badoo.binder.Connection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.data.converter.network.ChatSocketActionConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Joins the chat screen's aggregator to the app ([ChatFeatureBinder]) for as long as a view model's binder lives, and
 * to the app's web socket: on the socket's news of this chat, its messages that the screen doesn't show yet as they
 * are (new or edited) come from the server and join the chat as the socket's messages.
 */
@InjectConstructor
class ChatConnections(
    private val aggregator: ChatAggregator,
    private val featureBinder: ChatFeatureBinder,
    private val chatDeps: ChatScreenApi,
    private val chatRepository: ChatRepository,
    private val schedulers: SchedulersProvider,
) {

    fun connect(binder: Binder) {
        val bindingDisposable = CompositeDisposable()
        featureBinder.connect(aggregator, bindingDisposable)
        val chatId = aggregator.currentState.chatState.remoteId
        chatDeps.createSocketClient(ChatSocketActionConverter()).observe()
            .ofType(ChatAction::class.java)
            .filter { it.chatId == chatId }
            .concatMapMaybe { chatRepository.getChat(chatId).toMaybe().onErrorComplete() }
            .observeOn(schedulers.mainScheduler())
            .subscribe { chat ->
                val shown = aggregator.currentState.chatState.chatData.data?.messages.orEmpty()
                chat.messagesPage1.filterNot { it in shown }
                    .forEach { aggregator.acceptChatWish(SocketMessageReceived(SocketMessage(chatId, it))) }
            }
            .addTo(bindingDisposable)
        // The joins end when the binder is disposed, with the view model.
        binder.bind(
            Connection(
                from = Observable.never<Unit>().doOnDispose(bindingDisposable::dispose),
                to = Consumer<Unit> { bindingDisposable.dispose() },
                connector = { it },
            )
        )
    }
}
