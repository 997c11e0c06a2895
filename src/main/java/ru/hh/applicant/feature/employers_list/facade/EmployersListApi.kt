package ru.hh.applicant.feature.employers_list.facade

import employer.Employer
import employer.EmployerStatus
import androidx.fragment.app.Fragment
import io.reactivex.Single
import ru.hh.applicant.feature.employers_list.data.EmployerNetwork
import ru.hh.applicant.feature.employers_list.data.EmployersListNetworkApi
import ru.hh.applicant.feature.employers_list.presentation.EmployersListFragment
import ru.hh.applicant.feature.employers_list.presentation.model.EmployersListParams
import toothpick.InjectConstructor

/**
 * The employers from the server: a page of those the params ask for, or one employer by its id; and the
 * list's screen.
 */
@InjectConstructor
class EmployersListApi(
    private val api: EmployersListNetworkApi,
) {

    /**
     * The list's screen for [params]: the employers found, page by page; a card opens the employer's page.
     */
    fun createFragment(params: EmployersListParams): Fragment = EmployersListFragment.create(params)

    fun getEmployers(params: EmployersListParams, page: Int = 0): Single<EmployersPage> =
        Single.defer {
            api.getEmployers(params.text, params.regionIds, params.maxEmployers, params.onlyWithVacancies, params.sortType.apiName, page)
        }.map { list -> EmployersPage(list.page, list.pages, list.perPage, list.found, list.items.map(::toEmployer)) }

    fun getEmployer(employerId: String): Single<Employer> = Single.defer { api.getEmployer(employerId) }.map(::toEmployer)

    private fun toEmployer(network: EmployerNetwork) = Employer(
        id = network.id,
        name = network.name,
        vacanciesUrl = network.vacanciesUrl,
        status = if (network.openVacancies > 0) EmployerStatus.ActiveStatus else EmployerStatus.NotActiveStatus,
        address = network.area?.name,
        logoUrl = network.logoUrls?.get("original"),
        openVacancies = network.openVacancies,
    )

    /**
     * One page of employers and the paging numbers.
     */
    data class EmployersPage(
        val page: Int,
        val pages: Int,
        val perPage: Int,
        val found: Int,
        val items: List<Employer>,
    )
}
