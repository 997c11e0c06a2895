package deps

import io.reactivex.Observable

/**
 * The complaints about an employer: opening the complaint, and each one sent.
 */
interface ComplaintDeps {
    fun complain(employerId: String)

    fun observeComplaintSent(employerId: String): Observable<Boolean>
}
