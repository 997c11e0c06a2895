package resumelist

import io.reactivex.Observable

/**
 * Each resume created elsewhere in the app, for the old resume list to load again.
 */
interface ResumeSource {

    fun observeResumeCreated(): Observable<Unit>
}
