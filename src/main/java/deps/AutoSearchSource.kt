package deps

import io.reactivex.Single

/**
 * The applicant's autosearches, as the employer page makes one of the employer's vacancies.
 */
interface AutoSearchSource {
    /** Saves the search of [employerId]'s vacancies under [name]; gives the autosearch's id. */
    fun createAutosearch(employerId: String, name: String): Single<String>
}
