package notifier

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands events from the screen that makes them to every current subscriber. Late subscribers get
 * only later events.
 */
open class EventNotifier<T : Any> {

    private val events = PublishSubject.create<T>()

    fun publish(event: T) {
        events.onNext(event)
    }

    fun observe(): Observable<T> = events.hide()
}
