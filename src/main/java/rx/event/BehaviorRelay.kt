/*
 * Relay that replays the latest event to new subscribers; isEmpty reads the raw subject and stays
 * true until the first emit.
 */
package rx.event

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

open class BehaviorRelay<T : Any> : BaseEventRelay<T>() {
    private val behaviorSubject: BehaviorSubject<T> = BehaviorSubject.create()

    override val subject: Subject<T> = behaviorSubject.toSerialized()

    val isEmpty: Boolean
        get() = behaviorSubject.value == null
}
