/*
 * Drives the fragment-hosted open/create flow through Moxy. On the first view attach it subscribes
 * to the request bus. Each request runs the interactor's creation check on the background
 * scheduler, and progress shows from subscription until the check ends. A true answer opens the
 * creation flow for the request's origin, and false shows the load error. Errors become view state
 * messages: the resume limit with its count, a network failure as the save error, and anything
 * else as the load error. All subscriptions share one CompositeDisposable, which is released in
 * onDestroy.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.presenter

import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import moxy.MvpPresenter
import opencreate.OpenCreateResumeEvent
import resume.wizard.nav.SyneVoNavigator
import ru.hh.applicant.feature.resume.open_create.domain.exception.MaxResumeCountException
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeEventSource
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeInteractor
import ru.hh.applicant.feature.resume.open_create.presentation.view.OpenCreateResumeView
import ru.hh.shared.core.network.network_source.exception.NetworkException
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * Takes each open/create request from the bus, checks with the server that a resume may be
 * created, and opens the creation flow for the request's origin.
 */
@InjectViewState
class OpenCreateResumePresenter(
    private val navigator: SyneVoNavigator,
    private val eventSource: OpenCreateResumeEventSource,
    private val interactor: OpenCreateResumeInteractor,
    private val schedulers: SchedulersProvider,
) : MvpPresenter<OpenCreateResumeView>() {

    /**
     * Holds the bus subscription and the subscription of every check.
     */
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        disposables.add(
            eventSource.observeEvents()
                .observeOn(schedulers.mainScheduler())
                .subscribe(::openCreateResume)
        )
    }

    private fun openCreateResume(event: OpenCreateResumeEvent) {
        disposables.add(
            interactor.canCreateResume()
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe { viewState.setProgressVisible(true) }
                .doFinally { viewState.setProgressVisible(false) }
                .subscribe(
                    { canCreate ->
                        if (canCreate) navigator.openSyneVo(null, event.origin) else viewState.showLoadError()
                    },
                    ::showError
                )
        )
    }

    private fun showError(error: Throwable) {
        when (error) {
            is MaxResumeCountException -> viewState.showMaxCountError(error.maxCount)
            is NetworkException -> viewState.showSaveError()
            else -> viewState.showLoadError()
        }
    }

    override fun onDestroy() {
        // Disposing before super stops pending checks from calling the view state after the
        // presenter is gone.
        disposables.dispose()
        super.onDestroy()
    }
}
