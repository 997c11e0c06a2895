/*
 * Routes open/create resume requests and their results through two RxJava subjects: postEvent
 * records an analytics event for the listed origins and pushes the request to observers of
 * observeEvents, while postResult pushes resume-change data to observers of observeResults. Both
 * are PublishSubjects, so subscribers see only items posted after they subscribe, and toSerialized
 * allows posting from several threads.
 */
package ru.hh.applicant.feature.resume.open_create.domain.interactor

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import opencreate.OpenCreateResumeEvent
import opencreate.ResumeChangeData
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.open_create.analytics.OpenCreateResumeAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class OpenCreateResumeBusImpl(
    private val analytics: OpenCreateResumeAnalytics
) : OpenCreateResumeBus, OpenCreateResumeEventSource {

    private val originSubject: Subject<OpenCreateResumeEvent> = PublishSubject.create<OpenCreateResumeEvent>().toSerialized()
    private val eventSubject = PublishSubject.create<ResumeChangeData>().toSerialized()

    override fun observeEvents(): Observable<OpenCreateResumeEvent> {
        return originSubject
    }

    override fun postEvent(data: OpenCreateResumeEvent) {
        // A DeepLink origin is still published but not tracked.
        when (data.origin) {
            is SyneVoOrigin.Negotiation,
            is SyneVoOrigin.VeldeRa,
            is SyneVoOrigin.Profile,
            is SyneVoOrigin.Registration,
            is SyneVoOrigin.ResumeList,
            is SyneVoOrigin.AutoResponse -> {
                analytics.trackOpenCreateResume()
            }

            is SyneVoOrigin.DeepLink -> Unit
        }
        originSubject.onNext(data)
    }

    override fun observeResults(): Observable<ResumeChangeData> {
        return eventSubject
    }

    override fun postResult(data: ResumeChangeData) {
        eventSubject.onNext(data)
    }
}
