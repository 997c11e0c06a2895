/*
 * A contract for a stream of results, each an Int paired with data that may be null.
 */
package resume.contracts

import io.reactivex.Observable

interface ResumeResultSource {
    fun observeResult(): Observable<Pair<Int, Any?>>
}
