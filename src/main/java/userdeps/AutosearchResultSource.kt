package userdeps

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The count of new results of the user's autosearches, and its reload.
 */
interface AutosearchResultSource {
    fun observeAutosearchCount(): Observable<Int>

    fun updateAutosearchResults(): Completable
}
