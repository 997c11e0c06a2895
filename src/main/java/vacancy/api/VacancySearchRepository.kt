/*
 * Loads vacancies by vacancy id with page and count through two Single calls with different result
 * types, and reports whether more vacancies remain.
 */
package vacancy.api

import io.reactivex.Single
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import vacancylist.VacancyListResult

interface VacancySearchRepository {

    val hasMoreVacancies: Boolean

    fun loadVacancies(
        vacancyId: String,
        page: Int,
        count: Int
    ): Single<VacancyListResult>

    fun loadVacanciesPage(
        vacancyId: String,
        page: Int,
        count: Int
    ): Single<FoundVacancyListResult>
}
