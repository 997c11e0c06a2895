/*
 * Refreshes resume access as an RxJava Completable, which reports only completion or error.
 */
package userdeps

import io.reactivex.Completable

interface ResumeAccessSource {
    fun refreshResumeAccess(): Completable
}
