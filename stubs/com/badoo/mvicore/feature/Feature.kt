// Stand-in for MVICore (com.badoo.mvicore.feature), which no registry serves: a feature takes wishes,
// runs them through its actor and reducer into a stream of states, and publishes news.
package com.badoo.mvicore.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

interface Feature<Wish : Any, State : Any, News : Any> : Consumer<Wish>, ObservableSource<State>, Disposable {
    val state: State

    val news: ObservableSource<News>
}

/** The scheduler a feature runs its actions on. */
interface FeatureScheduler {
    val scheduler: Scheduler
}

open class BaseFeature<Wish : Any, Action : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<Action>? = null,
    private val wishToAction: (Wish) -> Action,
    private val actor: Actor<State, Action, Effect>,
    private val reducer: Reducer<State, Effect>,
    private val postProcessor: PostProcessor<Action, Effect, State>? = null,
    private val newsPublisher: NewsPublisher<Action, Effect, State, News>? = null,
    featureScheduler: FeatureScheduler? = null,
) : Feature<Wish, State, News> {

    private val stateSubject = BehaviorSubject.createDefault(initialState)
    private val newsSubject = PublishSubject.create<News>()
    private val actionSubject = PublishSubject.create<Action>().toSerialized()
    private val disposables = CompositeDisposable()

    override val state: State get() = stateSubject.value!!

    override val news: ObservableSource<News> get() = newsSubject

    init {
        val actions = featureScheduler?.let { actionSubject.observeOn(it.scheduler) } ?: actionSubject
        disposables.add(
            actions
                .flatMap { action -> actor(state, action).map { effect -> action to effect } }
                .subscribe { (action, effect) -> reduce(action, effect) }
        )
        bootstrapper?.let { disposables.add(it().subscribe(actionSubject::onNext)) }
    }

    private fun reduce(action: Action, effect: Effect) {
        val newState = synchronized(this) {
            reducer(state, effect).also(stateSubject::onNext)
        }
        newsPublisher?.invoke(action, effect, newState)?.let(newsSubject::onNext)
        postProcessor?.invoke(action, effect, newState)?.let(actionSubject::onNext)
    }

    override fun accept(wish: Wish) = actionSubject.onNext(wishToAction(wish))

    override fun subscribe(observer: Observer<in State>) = stateSubject.subscribe(observer)

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}

open class ActorReducerFeature<Wish : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<Wish>? = null,
    actor: Actor<State, Wish, Effect>,
    reducer: Reducer<State, Effect>,
    postProcessor: PostProcessor<Wish, Effect, State>? = null,
    newsPublisher: NewsPublisher<Wish, Effect, State, News>? = null,
    featureScheduler: FeatureScheduler? = null,
) : BaseFeature<Wish, Wish, Effect, State, News>(
    initialState = initialState,
    bootstrapper = bootstrapper,
    wishToAction = { it },
    actor = actor,
    reducer = reducer,
    postProcessor = postProcessor,
    newsPublisher = newsPublisher,
    featureScheduler = featureScheduler,
)

/** A feature whose wishes go straight to the reducer. */
open class ReducerFeature<Wish : Any, State : Any, News : Any>(
    initialState: State,
    reducer: Reducer<State, Wish>,
) : BaseFeature<Wish, Wish, Wish, State, News>(
    initialState = initialState,
    wishToAction = { it },
    actor = { _, wish -> Observable.just(wish) },
    reducer = reducer,
)
