package deps

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The vacancies the applicant has opened, so that a list can mark them read.
 */
interface VacancyDeps {

    fun getReadVacancyIds(): Single<List<String>>

    /** The id of each vacancy read from now on. */
    fun observeReadVacancyChange(): Observable<String>
}
