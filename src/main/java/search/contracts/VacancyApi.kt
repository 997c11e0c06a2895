/*
 * Loads a page of employers for text and areas, with an item count and a vacancies-only flag, and
 * one employer's info by id, as Singles.
 */
package search.contracts

import io.reactivex.Single
import employer.Employer

import ru.hh.shared.core.model.page.Page

interface VacancyApi {
    fun loadVacancyPage(text: String, areas: List<String>, itemsCount: Int, onlyWithVacancies: Boolean): Single<Page<Employer>>
    fun loadEmployerInfo(employerId: String): Single<Employer>
}
