package signal

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A signal one part of the app sends and another listens to.
 */
open class SignalSource<T : Any> {

    private val subject: Subject<T> = PublishSubject.create<T>().toSerialized()

    fun emit(signal: T) {
        subject.onNext(signal)
    }

    fun asObservable(): Observable<T> = subject.hide()
}
