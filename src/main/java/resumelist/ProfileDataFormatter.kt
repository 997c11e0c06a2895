package resumelist

import app.result.UpdateResult
import io.reactivex.Observable

/**
 * The applicant's profile as the old resume list follows it: its saves, a new load of it, and a
 * fresh start of the save results when the list begins to follow them.
 */
interface ProfileDataFormatter {

    fun invalidateProfile()

    fun observeProfileUpdateResult(): Observable<UpdateResult>

    fun startProfileUpdates()
}
