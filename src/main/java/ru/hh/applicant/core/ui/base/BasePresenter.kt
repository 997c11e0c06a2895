package ru.hh.applicant.core.ui.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * A Moxy presenter whose subscriptions end with it: each one handed to [disposeOnPresenterDestroy]
 * is disposed when the presenter is destroyed.
 */
abstract class BasePresenter<View : MvpView> : MvpPresenter<View>() {

    private val destroyDisposables = CompositeDisposable()

    protected fun Disposable.disposeOnPresenterDestroy(): Disposable = also { destroyDisposables.add(it) }

    override fun onDestroy() {
        destroyDisposables.dispose()
        super.onDestroy()
    }
}
