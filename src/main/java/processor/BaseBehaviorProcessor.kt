package processor

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the latest value it is given and replays it to each new observer.
 */
abstract class BaseBehaviorProcessor<T : Any> {

    private val values = BehaviorSubject.create<T>()

    fun observe(): Consumer<T> = Consumer { values.onNext(it) }

    fun observeCorrections(): Observable<T> = values.hide()
}
