package ru.hh.shared.core.chat.chat_screen.connection

import com.badoo.binder.Binder
import com.badoo.binder.Connection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import toothpick.InjectConstructor

/**
 * Joins the chat screen's aggregator to the app ([ChatFeatureBinder]) for as long as a view model's binder lives.
 */
@InjectConstructor
class ChatConnections(
    private val aggregator: ChatAggregator,
    private val featureBinder: ChatFeatureBinder,
) {

    fun connect(binder: Binder) {
        val bindingDisposable = CompositeDisposable()
        featureBinder.connect(aggregator, bindingDisposable)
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
