package ru.hh.shared.core.mvi

import com.badoo.binder.Binder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Joins several features into one: takes [Wish]es and hands them on, and gives one [State] stream
 * and one [News] stream. What it connects with [binder] stays connected until it is disposed.
 */
abstract class BaseAggregator<Wish : Any, State : Any, News : Any> : Consumer<Wish>, Disposable {

    protected val binder = Binder()

    abstract val stateObservable: Observable<State>

    abstract val newsObservable: Observable<News>

    abstract override fun accept(wish: Wish)

    override fun dispose() = binder.dispose()

    override fun isDisposed(): Boolean = binder.isDisposed
}
