/*
 * A contract to publish or delete a resume by id, with streams of failures, resume ids and titles.
 */
package resume.contracts

import io.reactivex.Completable
import io.reactivex.Observable

interface ResumeActions {
    fun observeFailures(): Observable<Throwable>
    fun observeResumeIds(): Observable<String>
    fun observeResumeTitles(): Observable<String>

    fun publishResume(resumeId: String): Completable
    fun deleteResume(resumeId: String): Completable
}
