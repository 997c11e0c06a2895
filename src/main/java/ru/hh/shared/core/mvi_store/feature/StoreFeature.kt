package ru.hh.shared.core.mvi_store.feature

import app.cache.CacheConfig
import cache.ResumeSyncActions
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import location.optional.Optional
import location.optional.OptionalSome
import resource.Resource
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * Values loaded by key from [dataSource] and kept for the app, each as a [Resource]: loading (with
 * the value kept before), loaded, or failed. A kept value is loaded again when asked with force, or
 * once it is older than [CacheConfig.expireAfterWriteInMills]; beyond [CacheConfig.maxSize] keys
 * the oldest written goes. [bootstrapper] hands in the actions that come from outside (sign-in,
 * a change of country), for as long as the store lives.
 */
open class StoreFeature<Key : Any, Value : Any>(
    private val schedulersProvider: SchedulersProvider,
    private val dataSource: (Key) -> Single<Value>,
    private val config: CacheConfig = CacheConfig(),
    bootstrapper: (() -> Observable<ResumeSyncActions<Key, Value>>)? = null,
    private val clock: () -> Long = System::currentTimeMillis,
) : Consumer<ResumeSyncActions<Key, Value>> {

    /**
     * The kept results, in the order they were written.
     */
    data class State<Key, Value>(val results: Map<Key, Resource<Value>> = emptyMap())

    private val subject = BehaviorSubject.createDefault(State<Key, Value>())
    private val writtenAt = HashMap<Key, Long>()
    private val loads = HashMap<Key, Disposable>()
    private val subscriptions = CompositeDisposable()

    val state: State<Key, Value>
        get() = subject.value ?: State()

    init {
        bootstrapper?.let { actions -> subscriptions.add(actions().subscribe(this, { })) }
    }

    /**
     * The result of [key] each time it changes; a key with nothing kept (or kept too long) is
     * loaded first.
     */
    fun observe(key: Key): Observable<Resource<Value>> =
        subject
            .doOnSubscribe { load(key, force = false) }
            .filter { it.results.containsKey(key) }
            .map { it.results.getValue(key) }
            .distinctUntilChanged()

    /**
     * Loads the value of [key] unless one is kept and fresh, or loading; [force] loads it anyway.
     */
    fun load(key: Key, force: Boolean) {
        synchronized(this) {
            val current = state.results[key]
            if (!force && (current is Resource.Loading || current is Resource.Success && !isExpired(key))) return
            loads.remove(key)?.dispose()
            put(key, Resource.Loading(current?.data))
            val hadValue = current?.data != null
            val load = dataSource(key)
                .subscribeOn(schedulersProvider.backgroundScheduler())
                .subscribe(
                    { value -> finish(key, Resource.Success(value, isRefresh = hadValue)) },
                    { error -> finish(key, Resource.Failure(error)) },
                )
            if (state.results[key] is Resource.Loading) loads[key] = load
        }
    }

    override fun accept(action: ResumeSyncActions<Key, Value>) {
        when (action) {
            is ResumeSyncActions.Load -> load(action.key, action.force)
            is ResumeSyncActions.Update -> update(action.key, action.transform)
            is ResumeSyncActions.None<*> -> Unit
        }
    }

    private fun update(key: Key, transform: (Value?) -> Optional<Value>) {
        synchronized(this) {
            loads.remove(key)?.dispose()
            when (val value = transform(state.results[key]?.data)) {
                is OptionalSome -> put(key, Resource.Success(value.value))
                else -> {
                    writtenAt.remove(key)
                    subject.onNext(State(state.results - key))
                }
            }
        }
    }

    private fun finish(key: Key, result: Resource<Value>) {
        synchronized(this) {
            loads.remove(key)
            put(key, result)
        }
    }

    private fun put(key: Key, result: Resource<Value>) {
        val results = LinkedHashMap(state.results)
        results.remove(key)
        results[key] = result
        writtenAt[key] = clock()
        if (config.isMaxSizeSet) {
            while (results.size > config.maxSize) {
                val oldest = results.keys.first()
                results.remove(oldest)
                writtenAt.remove(oldest)
                loads.remove(oldest)?.dispose()
            }
        }
        subject.onNext(State(results))
    }

    private fun isExpired(key: Key): Boolean =
        config.isExpirationSet && clock() - (writtenAt[key] ?: 0L) >= config.expireAfterWriteInMills
}
