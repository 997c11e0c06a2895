/*
 * Maps a feature's state stream to UI state and forwards its news to processNews.
 * uiStateObservable is built lazily around a BehaviorSubject and subscribes to
 * featureStateObservable only while it has subscribers, counting them under a lock. Converted
 * states are computed on the background scheduler, delivered on the main scheduler and stored in
 * currentUiState. News observation starts in onFirstAttach, and onCleared disposes the binder and
 * the state subscription.
 */
package ru.hh.shared.core.mvvm.viewmodel

import androidx.annotation.CallSuper
import com.badoo.binder.Binder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import ru.hh.shared.core.rx.SchedulersProvider

abstract class MviViewModel<SingleEvent : Any, UiState : Any, FeatureState, FeatureNews : Any> : UiStateViewModel<SingleEvent, UiState>() {

    final override var currentUiState: UiState? = null
        private set
    private var uiStateDisposable: Disposable? = null
    private var uiStateObserversCount: Int = 0
    protected val binder = Binder()

    /**
     * Подписка на featureStateObservable создается при первом подписчике и отменяется, когда подписчиков не остается.
     */
    override val uiStateObservable: Observable<UiState> by lazy {
        val uiStateSubject = BehaviorSubject.create<UiState>()
        uiStateSubject
                .distinctUntilChanged()
                .doOnSubscribe {
                    synchronized(this) {
                        uiStateObserversCount++
                        if (uiStateDisposable?.isDisposed != false) {
                            uiStateDisposable = featureStateObservable.map { uiStateConverter(it) }
                                    .distinctUntilChanged()
                                    .subscribeOn(schedulers.backgroundScheduler())
                                    .observeOn(schedulers.mainScheduler())
                                    .doOnNext { currentUiState = it }
                                    .subscribe { uiStateSubject.onNext(it) }
                        }
                    }
                }
                .doOnDispose {
                    synchronized(this) {
                        uiStateObserversCount--
                        if (uiStateObserversCount == 0) {
                            disposeUiStateSubscription()
                        }
                    }
                }
    }

    private fun disposeUiStateSubscription() {
        uiStateDisposable?.dispose()
        uiStateDisposable = null
    }

    private fun initNewsObserver() {
        featureNewsObservable
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe { processNews(it) }
                .disposeOnCleared()
    }

    protected abstract val uiStateConverter: (FeatureState) -> UiState

    protected abstract fun processNews(news: FeatureNews)

    protected abstract val featureStateObservable: Observable<FeatureState>

    protected abstract val featureNewsObservable: Observable<FeatureNews>

    protected abstract val schedulers: SchedulersProvider

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        binder.dispose()
        disposeUiStateSubscription()
    }

    @CallSuper
    override fun onFirstAttach() {
        super.onFirstAttach()
        initNewsObserver()
    }

    companion object

}
