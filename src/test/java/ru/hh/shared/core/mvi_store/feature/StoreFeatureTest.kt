/*
 * Drives a StoreFeature over a data source that logs each key in loads. It answers either with
 * failWith or with key#n, where n counts the loads of that key so far. The store reads the time
 * from now, so tests move the clock by assigning it. Trampoline schedulers make each load finish
 * before the next line runs. The tests cover keeping and forcing values, failures, expiry, the
 * size limit, and actions pushed by a bootstrapper.
 */
package ru.hh.shared.core.mvi_store.feature

import app.apiconfig.ServerAppScope
import app.cache.CacheConfig
import cache.ResumeSyncActions
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import location.optional.OptionalNone
import location.optional.toOptional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import resource.Resource

class StoreFeatureTest {

    private val loads = mutableListOf<String>()
    private var failWith: Throwable? = null
    private var now = 0L

    /**
     * Uses the default config and no bootstrapper unless a test passes them. The first load of a
     * gives a#1 and the second gives a#2.
     */
    private fun store(
        config: CacheConfig = CacheConfig(),
        bootstrapper: (() -> Observable<ResumeSyncActions<String, String>>)? = null,
    ) = StoreFeature<String, String>(
        schedulersProvider = ServerAppScope.Trampoline,
        dataSource = { key ->
            loads += key
            failWith?.let { Single.error(it) } ?: Single.just("$key#${loads.count { it == key }}")
        },
        config = config,
        bootstrapper = bootstrapper,
        clock = { now },
    )

    @Test
    fun `a kept value is loaded once, again only when forced, and kept as a refresh`() {
        val store = store()
        // seen subscribes first, so it records every change to a.
        val seen = store.observe("a").test()

        store.observe("a").test()
        // A second observer and a non-forced load do not reach the data source again.
        store.load("a", force = false)
        assertEquals(listOf("a"), loads)

        // Forcing reloads: seen gets Loading holding the old value, then the new value flagged
        // isRefresh.
        store.load("a", force = true)
        assertEquals(listOf("a", "a"), loads)
        seen.assertValues(
            Resource.Success("a#1"),
            Resource.Loading("a#1"),
            Resource.Success("a#2", isRefresh = true),
        )
    }

    @Test
    fun `a failed load is kept as a failure and the next load tries again`() {
        val store = store()
        val error = IllegalStateException("down")
        failWith = error

        store.load("a", force = false)
        // The failure is stored under its key.
        assertEquals(Resource.Failure<String>(error), store.state.results["a"])

        failWith = null
        // The stored failure does not block a non-forced load, and loads now holds a twice, hence
        // a#2.
        store.load("a", force = false)
        assertEquals(Resource.Success("a#2"), store.state.results["a"])
    }

    @Test
    fun `values expire after their time and the oldest key goes beyond the size`() {
        // Keeps at most two keys, each for 100 ms after it was written.
        val store = store(CacheConfig(maxSize = 2, expireAfterWriteInMills = 100))
        store.load("a", force = false)
        store.load("b", force = false)
        now = 99
        // At 99 a is still fresh, so nothing is loaded.
        store.load("a", force = false)
        assertEquals(listOf("a", "b"), loads)

        now = 100
        // At 100 a has expired, and the reload gives a#2 marked as a refresh.
        store.load("a", force = false)
        assertEquals(Resource.Success("a#2", isRefresh = true), store.state.results["a"])

        // c is a third key over maxSize 2: b is evicted, and a, just rewritten, stays.
        store.load("c", force = false)
        assertEquals(listOf("a", "c"), store.state.results.keys.toList())
    }

    @Test
    fun `actions from the bootstrapper load, update and drop values`() {
        val actions = PublishSubject.create<ResumeSyncActions<String, String>>()
        val store = store(bootstrapper = { actions })

        // load with true loads a; none changes nothing.
        actions.onNext(ResumeSyncActions.load("a", true))
        actions.onNext(ResumeSyncActions.none())
        // update maps the kept value: a#1 becomes a#1!.
        actions.onNext(ResumeSyncActions.update("a") { kept -> "$kept!".toOptional() })
        assertEquals(Resource.Success("a#1!"), store.state.results["a"])

        // An update that returns OptionalNone drops the key.
        actions.onNext(ResumeSyncActions.update("a") { OptionalNone })
        assertFalse(store.state.results.containsKey("a"))
        // Only the load action reached the data source.
        assertTrue(loads == listOf("a"))
    }
}
