package vacancy.api

import io.reactivex.Observable
import location.optional.Optional2
import ru.hh.applicant.core.model.resume.FullResumeInfo

interface ResumeSource {

    /**
     * Optional2 lets the stream report a missing resume, since RxJava 2 never emits null.
     */
    fun observeFullResume(): Observable<Optional2<FullResumeInfo>>

    fun observeResumeCount(): Observable<Int>
}
