/*
 * Relay that delivers each event only to current subscribers, without replay.
 */
package rx.event

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class PublishRelay<T : Any> : BaseEventRelay<T>() {
    override val subject: Subject<T> = PublishSubject.create<T>().toSerialized()
}
