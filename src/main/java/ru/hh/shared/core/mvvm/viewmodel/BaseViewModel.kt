/*
 * Holds one-off events for a view and delivers them through a PublishSubject. publishEvent and
 * both publish extensions send an event straight to the subject while it has observers, and
 * otherwise append it to singleEventsQueue. executeQueuedEvents drains that queue in arrival order
 * once an observer is present. Subscriptions are kept either in a shared CompositeDisposable or,
 * keyed by action id, in ActionDisposables, and onCleared disposes both.
 */
package ru.hh.shared.core.mvvm.viewmodel

import androidx.annotation.CallSuper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.ViewModelPlugin
import ru.hh.shared.core.rx.ActionDisposables
import ru.hh.shared.core.rx.executeOnSubscribe

abstract class BaseViewModel<SingleEvent : Any> : CoreViewModel(), ViewModelPlugin {
    private val disposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * По сути - очередь из SingleEvent, которые еще не были опубликованы во View
     */
    private val singleEventsQueue = arrayListOf<SingleEvent>()

    /**
     * A PublishSubject keeps nothing for late subscribers, so any event emitted while no one
     * observes must go to the queue instead.
     */
    private val singleEventsSubject: PublishSubject<SingleEvent> = PublishSubject.create()

    val singleEventsObservable: Observable<SingleEvent> =
        singleEventsSubject.hide().executeOnSubscribe {
            executeQueuedEvents()
        }

    protected val actions: ActionDisposables by lazy { ActionDisposables() }

    /**
     * Публикуем события, которые накопились в очереди, пока во View не было подписки на singleEventsObservable
     */
    internal fun executeQueuedEvents() {
        // hasObservers is rechecked on every pass, so draining stops as soon as the last observer
        // leaves and the rest wait for the next one; with queue [A, B] and one observer, A is
        // emitted and removed, then B, and the loop ends with an empty queue.
        while (singleEventsQueue.isNotEmpty() && singleEventsSubject.hasObservers()) {
            val eventFromQueue = singleEventsQueue.first()
            singleEventsSubject.onNext(eventFromQueue)
            singleEventsQueue.removeAt(0)
        }
    }

    protected fun clearQueuedEvents() {
        singleEventsQueue.clear()
    }

    protected fun Disposable.disposeOnCleared() {
        disposable.add(this)
    }

    protected fun isStarted(actionId: Int): Boolean {
        return actions.isStarted(actionId)
    }

    /**
     * Надежный способ опубликовать событие во View гарантирующий, что событие не потеряется, если View сейчас конфигурации,
     * в том числе на паузе, но в конце концов оно дойдет до актуального View.
     */
    protected fun <T : SingleEvent> T.publish() {
        publishEvent(this)
    }

    /**
     * Надежно публикует события
     */
    protected fun publishEvent(vararg events: SingleEvent) {
        events
                .forEach { singleEvent ->
                    if (singleEventsSubject.hasObservers()) {
                        singleEventsSubject.onNext(singleEvent)
                    } else {
                        singleEventsQueue.add(singleEvent)
                    }
                }
    }

    protected fun Disposable.disposeOnCleared(actionId: Int) {
        actions.add(actionId, this)
    }

    /**
     * The extension Disposable.disposeOnCleared() compiles to the same JVM signature as this
     * member, so one of them needs a different JVM name; the same holds for the two pairs below.
     */
    @JvmName("disposeDisposableOnCleared")
    protected fun disposeOnCleared(disposable: Disposable) = disposable.disposeOnCleared()

    @JvmName("disposeDisposableOnCleared")
    protected fun disposeOnCleared(disposable: Disposable, actionId: Int) = disposable.disposeOnCleared(actionId)

    @JvmName("publishSingleEvent")
    protected fun publish(event: SingleEvent) = publishEvent(event)

    protected fun List<SingleEvent>.publish() {
        forEach { event ->
            if (singleEventsSubject.hasObservers()) {
                singleEventsSubject.onNext(event)
            } else {
                singleEventsQueue.add(event)
            }
        }
    }

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
        actions.dispose()
    }

}
