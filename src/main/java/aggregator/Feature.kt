package aggregator

import com.badoo.binder.Binder
import io.reactivex.Observable

/**
 * An aggregator that gives its states and news as streams it builds itself ([statesStream],
 * [newsStream]) and binds its features through [binder].
 */
abstract class Feature<Wish : Any, State : Any, News : Any> : FeatureAggregator<Wish, State, News>() {

    fun binder(): Binder = binder

    abstract fun statesStream(): Observable<State>

    abstract fun newsStream(): Observable<News>

    override val stateObservable: Observable<State> get() = statesStream()

    override val newsObservable: Observable<News> get() = newsStream()

    /** Ends the aggregator's bindings when its screen is gone. */
    open fun onCleared() = dispose()
}
