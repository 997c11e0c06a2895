/*
 * Loads pages of hidden employers and hidden vacancies from SoldeZoApi and converts the raw
 * responses into domain models. Both calls request the same fixed page size and return Rx Singles.
 */
package ru.hh.applicant.feature.jaltavio.data

import response.ResponseMapper
import io.reactivex.Single
import employer.Employer
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.vacancy_network.mapper.list.FoundVacanciesConverter
import ru.hh.shared.core.model.page.Page
import ru.hh.shared.core.network.model.employer.mappers.FoundEmployersListConverter
import toothpick.InjectConstructor

@InjectConstructor
class SoldeZoRepository internal constructor(
    private val soldeZoApi: SoldeZoApi,
    private val foundVacanciesConverter: FoundVacanciesConverter,
    private val foundEmployersListConverter: FoundEmployersListConverter,
) {
    /**
     * The page index goes to the API unchanged, and the employer list converter turns the response
     * into a Page of Employer.
     */
    fun getHiddenEmployers(page: Int): Single<Page<Employer>> {
        return soldeZoApi.getHiddenEmployers(page, pageSize).map { foundEmployersListConverter.convert(it) }
    }

    fun getHiddenVacancies(pageNumber: Int, isNewSalaryEnabled: Boolean): Single<FoundVacancyListResult> {
        return soldeZoApi.getHiddenVacancies(pageNumber, pageSize).map {
            // The lambda receives both the response data and its request data, and the converter
            // needs both of them together with the new-salary flag.
            ResponseMapper.map(it) { data, requestData ->
                foundVacanciesConverter.convertFoundVacancyList(
                    data,
                    requestData,
                    isNewSalaryEnabled,
                )
            }
        }
    }

    private companion object {
        /**
         * Items per request, shared by both hidden-list calls.
         */
        const val pageSize = 20
    }
}
