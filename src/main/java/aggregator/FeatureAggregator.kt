package aggregator

import com.badoo.binder.Binder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Several features behind one entry: takes [Wish]es, shows one [State] and one stream of [News],
 * and keeps the features' bindings in [binder] until it is disposed.
 */
abstract class FeatureAggregator<Wish : Any, State : Any, News : Any> : Consumer<Wish>, Disposable {

    protected val binder = Binder()

    abstract val stateObservable: Observable<State>

    abstract val newsObservable: Observable<News>

    override fun dispose() = binder.dispose()

    override fun isDisposed(): Boolean = binder.isDisposed
}
