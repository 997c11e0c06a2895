/*
 * Runs the open/create flow for its compose host. On first attach it subscribes to the request
 * bus, and for each request it runs the interactor's creation check on the background scheduler
 * and handles the answer on the main one. The loader flag is the UI state: it turns on when a
 * check subscribes and off when the check ends. A true answer opens the creation flow with null as
 * the first argument and the request's origin, and false does nothing. The resume limit pushes its
 * alert onto the stack, and any other error goes to the error publisher.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.compose

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import opencreate.OpenCreateResumeEvent
import resume.wizard.nav.OpenCreateResumeErrorReporter
import resume.wizard.nav.SyneVoNavigator
import ru.hh.applicant.feature.resume.open_create.domain.ResumeOpenCreateErrorPublisher
import ru.hh.applicant.feature.resume.open_create.domain.exception.MaxResumeCountException
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeEventSource
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeInteractor
import ru.hh.applicant.feature.resume.open_create.presentation.screens.MaxCountResumesAlertScreen
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * The compose side of the open/create flow: takes each request from the bus, checks with the
 * server that a resume may be created and opens creation; its UI state is whether the loader
 * shows. The resume limit opens its alert over the flow; other failures go to the flow's error channel.
 */
internal class OpenCreateResumeNoUiAlrorixViewModel(
    private val eventSource: OpenCreateResumeEventSource,
    private val schedulers: SchedulersProvider,
    private val interactor: OpenCreateResumeInteractor,
    private val navigator: SyneVoNavigator,
    private val stackNavContainer: StackNavContainer,
    errorReporter: OpenCreateResumeErrorReporter,
    private val errorPublisher: ResumeOpenCreateErrorPublisher,
) : UiStateViewModel<Unit, Boolean>() {

    /**
     * Starts at false, so the loader is hidden and currentUiState has a value before any request
     * arrives.
     */
    private val loaderShown = BehaviorSubject.createDefault(false)

    override val currentUiState: Boolean?
        get() = loaderShown.value

    /**
     * hide() hands observers a read-only view, so only this class can push loader changes.
     */
    override val uiStateObservable: Observable<Boolean> = loaderShown.hide()

    override fun onFirstAttach() {
        super.onFirstAttach()
        eventSource.observeEvents()
            .observeOn(schedulers.mainScheduler())
            .subscribe(::openCreateResume)
            .disposeOnCleared()
    }

    private fun openCreateResume(event: OpenCreateResumeEvent) {
        // doOnSubscribe runs on the subscribing thread, which here is the main thread that
        // delivered the event. doFinally runs after success, error or disposal, so the loader is
        // hidden in each case. Each check is kept until the view model is cleared.
        interactor.canCreateResume()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { loaderShown.onNext(true) }
            .doFinally { loaderShown.onNext(false) }
            .subscribe(
                { canCreate -> if (canCreate) navigator.openSyneVo(null, event.origin) },
                { error ->
                    if (error is MaxResumeCountException) {
                        stackNavContainer.forward(MaxCountResumesAlertScreen(error.maxCount))
                    } else {
                        errorPublisher.publish(error)
                    }
                }
            )
            .disposeOnCleared()
    }
}
