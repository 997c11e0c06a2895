/*
 * A contract that exposes a resume's state flags as current values, streams editability, and
 * checks blocking as a Single.
 */
package resume.contracts

import io.reactivex.Observable
import io.reactivex.Single

interface ResumeFlags {
    val isPublished: Boolean
    val isEditable: Boolean
    val isLoading: Boolean
    val isBlocked: Boolean

    fun observeEditable(): Observable<Boolean>

    fun checkBlocked(): Single<Boolean>
}
