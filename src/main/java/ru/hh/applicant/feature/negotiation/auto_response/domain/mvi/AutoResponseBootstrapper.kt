/*
 * Supplies the startup actions for the auto-response feature. Calling it merges three sources: a
 * one-shot Apply action when the user is already authorized, SetEnabled for each auth change, and
 * LoadResumes for each resume list update. The two listening streams run on the provided
 * schedulers.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import autoresponse.AutoResponseDeps
import io.reactivex.Observable
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers
import toothpick.InjectConstructor

@InjectConstructor
internal class AutoResponseBootstrapper(
    private val deps: AutoResponseDeps,
    private val schedulers: SchedulersProvider,
) : () -> Observable<AutoResponseFeature.Action> {

    /**
     * isAuthorized is read once, when invoke builds the stream, not on each subscription. If the
     * user is unauthorized, nothing is emitted here and the auth listener carries on.
     */
    private fun emitIfEnabled(): Observable<AutoResponseFeature.Action> =
        if (deps.isAuthorized()) Observable.fromArray(AutoResponseFeature.Action.Apply()) else Observable.empty()

    private fun listenForAuth(): Observable<AutoResponseFeature.Action> {
        return deps.observeAuth()
            .map<AutoResponseFeature.Action> { AutoResponseFeature.Action.SetEnabled(it) }
            .applySchedulers(schedulers)
    }

    private fun listenForResumeListUpdates(): Observable<AutoResponseFeature.Action> {
        // orNull unwraps the optional resume list, so LoadResumes gets null when an update carries
        // no list.
        return deps.observeResumeList()
            .map<AutoResponseFeature.Action> { AutoResponseFeature.Action.LoadResumes(it.orNull()) }
            .applySchedulers(schedulers)
    }

    override fun invoke(): Observable<AutoResponseFeature.Action> {
        // mergeArray subscribes to all three sources and interleaves their actions. The merged
        // stream completes only after every source completes.
        return Observable.mergeArray(
            emitIfEnabled(),
            listenForResumeListUpdates(),
            listenForAuth(),
        )
    }
}
