/*
 * Base for relays that push events into a subject supplied by a subclass, either through emit or
 * through a Consumer, and expose that same subject as an Observable.
 */
package rx.event

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject

/**
 * Отношение событий для распространения сообщений
 *
 */
abstract class BaseEventRelay<T : Any> {

    protected abstract val subject: Subject<T>

    fun asConsumer(): Consumer<T> {
        return Consumer { emit(it) }
    }

    fun asObservable(): Observable<T> {
        return subject
    }

    fun emit(event: T) {
        subject.onNext(event)
    }
}
