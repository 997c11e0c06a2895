package ru.hh.shared.core.mvi

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * A binder connection that runs [action] for each value of [source], one after the other; disposing the
 * binder stops it.
 */
fun <T : Any> connectCompletable(
    source: Observable<T>,
    action: (T) -> Completable,
): Pair<ObservableSource<out Unit>, Consumer<in Unit>> =
    source.concatMapCompletable { action(it).onErrorComplete() }.toObservable<Unit>() to Consumer { }
