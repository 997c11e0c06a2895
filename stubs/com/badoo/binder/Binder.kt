// Stand-in for MVICore's binder (com.badoo.binder), which no registry serves: connects an output
// stream to a consumer, optionally through a transformer, until the binder is disposed.
package com.badoo.binder

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** Sends what [from] emits to [to]; a null from [connector] sends nothing. */
class Connection<Out, In>(
    val from: ObservableSource<out Out>,
    val to: Consumer<in In>,
    val connector: (Out) -> In?,
)

infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(transformer: (Out) -> In?): Connection<Out, In> =
    Connection(first, second, transformer)

class Binder : Disposable {
    private val disposables = CompositeDisposable()

    fun <Out, In> bind(connection: Connection<Out, In>) {
        disposables.add(
            Observable.wrap(connection.from).subscribe { value ->
                connection.connector(value)?.let(connection.to::accept)
            }
        )
    }

    fun <T> bind(connection: Pair<ObservableSource<out T>, Consumer<in T>>) = bind(connection using { it })

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}
