package ru.hh.shared.core.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The base of interactors that keep subscriptions of their own for as long as they live.
 */
open class RxInteractor {

    private val disposables = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
