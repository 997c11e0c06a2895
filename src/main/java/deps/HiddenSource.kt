package deps

import io.reactivex.Completable

/**
 * The employers the applicant hid, as the employer page hides its employer or shows it again.
 */
interface HiddenSource {
    fun hideEmployer(employerId: String): Completable

    fun restoreEmployer(employerId: String): Completable
}
