package ru.hh.applicant.feature.employers_list.facade

import employer.Employer
import employer.EmployerStatus
import io.reactivex.Single
import ru.hh.applicant.feature.employers_list.data.EmployerNetwork
import ru.hh.applicant.feature.employers_list.data.EmployersNetworkApi
import ru.hh.applicant.feature.employers_list.presentation.model.EmployersListParams
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The employers from the server: a page of those the params ask for, or one employer by its id.
 */
@InjectConstructor
class EmployersListApi(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: EmployersNetworkApi by lazy { apiBuilder.createApi(EmployersNetworkApi::class) }

    fun getEmployers(params: EmployersListParams): Single<EmployersPage> =
        Single.defer {
            api.getEmployers(params.text, params.regionIds, params.maxEmployers, params.onlyWithVacancies, params.sortType.apiName)
        }.map { list -> EmployersPage(list.page, list.pages, list.perPage, list.found, list.items.map(::toEmployer)) }

    fun getEmployer(employerId: String): Single<Employer> = Single.defer { api.getEmployer(employerId) }.map(::toEmployer)

    private fun toEmployer(network: EmployerNetwork) = Employer(
        id = network.id,
        name = network.name,
        vacanciesUrl = network.vacanciesUrl,
        status = if (network.openVacancies > 0) EmployerStatus.ActiveStatus else EmployerStatus.NotActiveStatus,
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
