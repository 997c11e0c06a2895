/*
 * Read side of the open/create resume request stream, implemented by OpenCreateResumeBusImpl.
 */
package ru.hh.applicant.feature.resume.open_create.domain.interactor

import io.reactivex.Observable
import opencreate.OpenCreateResumeEvent

interface OpenCreateResumeEventSource {

    fun observeEvents(): Observable<OpenCreateResumeEvent>
}
