package ru.hh.applicant.core.ui.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * A Moxy presenter whose subscriptions end with it: each one handed to [disposeOnPresenterDestroy]
 * is disposed when the presenter is destroyed. One kept under a key is also ended by [stopAction]
 * with that key, and a new one under the same key ends the one before it.
 */
abstract class BasePresenter<View : MvpView> : MvpPresenter<View>() {

    private val destroyDisposables = CompositeDisposable()
    private val keyedDisposables = mutableMapOf<Int, Disposable>()

    protected fun Disposable.disposeOnPresenterDestroy(): Disposable = also { destroyDisposables.add(it) }

    protected fun Disposable.disposeOnPresenterDestroy(key: Int): Disposable = also {
        synchronized(keyedDisposables) { keyedDisposables.put(key, it) }?.dispose()
    }

    /** Whether a subscription kept under [key] is running. */
    protected fun isStarted(key: Int): Boolean =
        synchronized(keyedDisposables) { keyedDisposables[key]?.isDisposed == false }

    protected fun stopAction(key: Int) {
        synchronized(keyedDisposables) { keyedDisposables.remove(key) }?.dispose()
    }

    override fun onDestroy() {
        destroyDisposables.dispose()
        synchronized(keyedDisposables) {
            keyedDisposables.values.forEach(Disposable::dispose)
            keyedDisposables.clear()
        }
        super.onDestroy()
    }
}
