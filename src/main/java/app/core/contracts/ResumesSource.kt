/*
 * Offers resume lists as an ongoing Observable stream or as a one-shot Single load.
 */
package app.core.contracts

import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.resume.ResumeListItem

interface ResumesSource {
    fun observeResumes(): Observable<List<ResumeListItem>>
    fun loadResumes(): Single<List<ResumeListItem>>
}
