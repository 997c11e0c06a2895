package vacancy.api

import io.reactivex.Observable
import location.optional.Optional
import ru.hh.applicant.core.model.resume.FullResumeInfo

interface ResumeSource {

    /**
     * Optional lets the stream report a missing resume, since RxJava 2 never emits null.
     */
    fun observeFullResume(): Observable<Optional<FullResumeInfo>>

    fun observeResumeCount(): Observable<Int>
}
