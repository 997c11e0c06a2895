package ru.hh.applicant.core.model.interactor

import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the interactors that load a screen's data: what they keep subscribed lives in [disposables]
 * until the screen disposes the interactor.
 */
abstract class DataInteractor {

    protected val disposables = CompositeDisposable()

    fun dispose() {
        disposables.clear()
    }
}
