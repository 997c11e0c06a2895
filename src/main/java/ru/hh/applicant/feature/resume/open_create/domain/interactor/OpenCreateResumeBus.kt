/*
 * Contract for posting open/create resume requests and for publishing and observing their
 * resume-change results; OpenCreateResumeBusImpl implements it together with the event source.
 */
package ru.hh.applicant.feature.resume.open_create.domain.interactor

import io.reactivex.Observable
import opencreate.OpenCreateResumeEvent
import opencreate.ResumeChangeData

interface OpenCreateResumeBus {

    fun observeResults(): Observable<ResumeChangeData>

    fun postEvent(data: OpenCreateResumeEvent)

    fun postResult(data: ResumeChangeData)
}
