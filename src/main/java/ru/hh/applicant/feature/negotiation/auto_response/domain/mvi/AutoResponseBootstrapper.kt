package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import autoresponse.AutoResponseDeps
import io.reactivex.Observable
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers
import toothpick.InjectConstructor

@InjectConstructor
class AutoResponseBootstrapper(
    private val deps: AutoResponseDeps,
    private val schedulers: SchedulersProvider,
) : () -> Observable<AutoResponseFeature.Event> {

    /**
     * Authorization is read once, when invoke runs; a later login arrives only as AuthChanged. No
     * scheduler is applied, so Trigger is emitted on subscription.
     */
    private fun emitIfEnabled(): Observable<AutoResponseFeature.Event.Trigger> =
        if (deps.isAuthorized()) Observable.fromArray(AutoResponseFeature.Event.Trigger()) else Observable.empty()

    private fun listenForAuth(): Observable<AutoResponseFeature.Event> {
        return deps.observeAuth()
            .map { AutoResponseFeature.Event.AuthChanged(it) }
            .applySchedulers(schedulers)
    }

    private fun listenForResumeListUpdates(): Observable<AutoResponseFeature.Event> {
        return deps.observeResumeList()
            .map { AutoResponseFeature.Event.ResumeListUpdated(it.orNull()) }
            .applySchedulers(schedulers)
    }

    override fun invoke(): Observable<AutoResponseFeature.Event> {
        // Under mergeArray, an error from any source ends the whole stream.
        return Observable.mergeArray(
            emitIfEnabled(),
            listenForResumeListUpdates(),
            listenForAuth(),
        )
    }
}
