package events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Hands each published event to the current subscribers; nothing is kept for later ones.
 */
open class EventPublisher<T : Any> {

    private val subject: Subject<T> = PublishSubject.create<T>().toSerialized()

    fun emit(event: T) {
        subject.onNext(event)
    }

    fun publish(event: T) = emit(event)

    fun asObservable(): Observable<T> = subject.hide()
}
