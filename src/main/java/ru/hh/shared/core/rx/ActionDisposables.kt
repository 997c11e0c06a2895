package ru.hh.shared.core.rx

import io.reactivex.disposables.Disposable

/**
 * Subscriptions kept by action id: one running subscription per id, the previous one disposed when
 * a new one is added.
 */
class ActionDisposables {

    private val disposables = mutableMapOf<Int, Disposable>()

    @Synchronized
    fun add(actionId: Int, disposable: Disposable) {
        disposables.put(actionId, disposable)?.dispose()
    }

    @Synchronized
    fun isStarted(actionId: Int): Boolean = disposables[actionId]?.isDisposed == false

    /**
     * Whether a subscription was kept under [actionId], running or finished.
     */
    @Synchronized
    operator fun contains(actionId: Int): Boolean = disposables.containsKey(actionId)

    /**
     * Disposes the subscription kept under [actionId] and forgets it.
     */
    @Synchronized
    fun dispose(actionId: Int) {
        disposables.remove(actionId)?.dispose()
    }

    @Synchronized
    fun dispose() {
        disposables.values.forEach(Disposable::dispose)
        disposables.clear()
    }
}
