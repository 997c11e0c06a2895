package ru.hh.android._mediator.resume.list.deps

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import opencreate.ResumeChangeData
import requestcodes.RequestCodeIds
import resume.contracts.ResumeActions
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import toothpick.InjectConstructor

/**
 * Publishes and deletes the applicant's resumes on the server. A resume that was published or
 * deleted is reported to the other screens under RESUME_PROFILE, and on [observeResumeTitles] to
 * the list itself; a failed call comes out on [observeFailures]. The ids of resumes created
 * elsewhere come from the root's results.
 */
@InjectConstructor
class ResumeListResumeDepsImpl(
    private val resumeNetworkApi: ResumeNetworkApi,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) : ResumeActions {

    private val failures = PublishSubject.create<Throwable>().toSerialized()
    private val changedResumes = PublishSubject.create<String>().toSerialized()

    override fun observeFailures(): Observable<Throwable> = failures.hide()

    override fun observeResumeIds(): Observable<String> = rootNavigationDispatcher.observeResults()
        .map { (_, result) -> result }
        .ofType(ResumeChangeData::class.java)
        .map { it.resumeId }

    override fun observeResumeTitles(): Observable<String> = changedResumes.hide()

    override fun publishResume(resumeId: String): Completable =
        track(resumeId, resumeNetworkApi.publishResume(resumeId))

    override fun deleteResume(resumeId: String): Completable =
        track(resumeId, resumeNetworkApi.deleteResume(resumeId))

    private fun track(resumeId: String, call: Completable): Completable = call
        .doOnComplete {
            changedResumes.onNext(resumeId)
            rootNavigationDispatcher.publishResult(RequestCodeIds.RESUME_PROFILE, resumeId)
        }
        .doOnError(failures::onNext)
}
