/*
 * Contract for setting a views count and observing it as a Completable.
 */
package stats

import io.reactivex.Completable

interface ViewsCounter {
	fun observeCount(): Completable
	fun setCount(newCount: Int)
}
