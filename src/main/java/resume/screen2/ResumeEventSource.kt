package resume.screen2

import io.reactivex.Completable
import io.reactivex.Observable

interface ResumeEventSource {
    fun observeCompletion(): Completable

    /**
     * Progress may be null, so subscribers must handle a missing value.
     */
    fun observeProgress(): Observable<Int?>

    fun observeBadgeCount(): Observable<Int>

    /** Whether the applicant is signed in, at once and on each change. */
    fun observeAuthState(): Observable<Boolean>
}
