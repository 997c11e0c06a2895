package ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter

import gs.SearchUrlUtils
import java.net.URI
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.vacancy_network.VacancyTextQueryConverter
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.CountryHostSource

/**
 * The search state that a vacancy search's link (the site's search page, the app's search links) sets by its query,
 * read under the parameters' names that the vacancy search URL builder sends; the parameters it doesn't know are left
 * out. A salary without its currency is in the search's default currency.
 */
class VacancySearchStateConverter(
    private val vacancyTextQueryConverter: VacancyTextQueryConverter,
    private val currencyRepository: CurrencyRepository,
    private val countryCodeRepository: CountryCodeRepository,
    private val countryHostSource: CountryHostSource,
) {

    fun convert(uri: URI): SearchState {
        val params = SearchUrlUtils.parseQueryParameters(uri.toString())
        fun all(name: String) = params.filter { it.first == name && it.second.isNotBlank() }.map { it.second }
        fun first(name: String) = all(name).firstOrNull().orEmpty()
        val salary = first("salary")
        val state = SearchState(
            position = first("text"),
            searchFields = all("search_field"),
            salary = salary,
            currencyCode = first("currency").ifEmpty { if (salary.isEmpty()) "" else currencyRepository.getDefaultCurrencyCode() },
            withSalaryOnly = first("only_with_salary") == "true",
            employerId = first("employer_id"),
            excludedEmployerIds = all("excluded_employer_id"),
            experienceId = first("experience"),
            regionIds = all("area"),
            districtIds = all("district"),
            metroIds = all("metro"),
            employmentIds = all("employment"),
            scheduleIds = all("schedule"),
            labels = all("label"),
            profRolesIds = all("professional_role"),
            industryIds = all("industry"),
            partTimes = all("part_time"),
            acceptTemporary = first("accept_temporary") == "true",
            address = first("address"),
        )
        return state.copy(
            position = vacancyTextQueryConverter.convert(state),
            orderTypeId = first("order_by").ifEmpty { state.orderTypeId },
            period = first("period").toIntOrNull() ?: state.period,
        )
    }
}
