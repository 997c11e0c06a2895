package resumelistuser

import io.reactivex.Observable

/**
 * The applicant the resume list is shown for: its id and name, null for a guest, and whether a user is signed in.
 */
interface ResumeListUserProvider {

    fun getApplicantId(): Int?

    fun getApplicantName(): String?

    fun observeUserAuthState(): Observable<Boolean>
}
