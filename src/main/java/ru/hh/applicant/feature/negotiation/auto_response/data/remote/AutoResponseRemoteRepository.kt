/*
 * Wraps the auto-response remote API so that rules can be listed, created and updated and their
 * counters fetched, turning each network reply into domain models. Every public method maps the
 * Single returned by the API, so conversion runs only when the caller subscribes. A
 * ConvertException thrown directly inside map surfaces as an error of that Single. Rule conversion
 * hands nested filters to convertFilters and salary to convertSalary. Required fields throw, while
 * optional lists, flags and strings fall back to empty, false or an empty string.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.remote

import autoresponse.AutoResponseCounters
import autoresponse.toNetwork
import io.reactivex.Single
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseCountersNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseCreateParamsNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseFiltersNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseSalaryNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseUpdateParamsNetwork
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseFiltersModel
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseModel
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.convertAll
import toothpick.InjectConstructor

@InjectConstructor
class AutoResponseRemoteRepository(
    private val api: AutoResponseRemoteApi
) {
    /**
     * A missing items list yields an empty list; each present item goes through convertAll with
     * the rule converter.
     */
    fun getRules(): Single<List<AutoResponseModel>> = api.getAutoResponseRules().map { it.items?.convertAll(::convertAutoResponseToDomain).orEmpty() }

    fun updateRule(
        id: String,
        isEnabled: Boolean,
        resume: MiniResume,
        filters: AutoResponseFiltersModel?
    ): Single<AutoResponseModel> {
        // The resume's id is sent as resumeId. Null filters are sent as null rather than as an
        // empty filter set.
        val params = AutoResponseUpdateParamsNetwork(
            resumeId = resume.id,
            isEnabled = isEnabled,
            filters = filters?.toNetwork()
        )
        // The reply is converted in the same way as rules from getRules, so a reply lacking id,
        // resumeId or isEnabled fails the Single with ConvertException.
        return api.updateAutoResponse(id, params).map(::convertAutoResponseToDomain)
    }

    fun createRule(
        currentFilters: AutoResponseFiltersModel?,
        resume: MiniResume
    ): Single<AutoResponseModel> {
        // No enabled flag is sent on creation, only the resume id and the optional filters, which
        // stay null when currentFilters is null.
        val params = AutoResponseCreateParamsNetwork(
            resumeId = resume.id,
            filters = currentFilters?.toNetwork()
        )
        return api.createAutoResponse(params).map(::convertAutoResponseToDomain)
    }

    fun getCounters(id: String): Single<AutoResponseCounters> {
        // A reply without a counters object is not an error: it gives total 0 and invitation 0.
        return api.getAutoResponseCounters(id).map {
            it.counters
                ?.let(::convertCounters)
                ?: AutoResponseCounters(total = 0, invitation = 0)
        }
    }

    /**
     * Each missing count defaults to 0 on its own, so total 5 with a null invitation becomes total
     * 5, invitation 0.
     */
    private fun convertCounters(counters: AutoResponseCountersNetwork): AutoResponseCounters = AutoResponseCounters(
        total = counters.total ?: 0,
        invitation = counters.invitation ?: 0
    )

    /**
     * id, resumeId and isEnabled are required and throw ConvertException when null; a null search
     * string becomes empty and null filters stay null.
     */
    private fun convertAutoResponseToDomain(item: AutoResponseNetwork): AutoResponseModel = AutoResponseModel(
        id = item.id ?: throw ConvertException("'id' must not be null"),
        resumeId = item.resumeId ?: throw ConvertException("'resumeId' must not be null"),
        isEnabled = item.isEnabled ?: throw ConvertException("'isEnabled' must not be null"),
        filtersSearchString = item.filtersSearchString.orEmpty(),
        filters = item.filters?.let(::convertFilters)
    )

    /**
     * Null lists become empty, a null onlyWithSalary becomes false, and salary stays null when
     * absent.
     */
    private fun convertFilters(filters: AutoResponseFiltersNetwork): AutoResponseFiltersModel = AutoResponseFiltersModel(
        districtIds = filters.districtIds.orEmpty(),
        experience = filters.experience.orEmpty(),
        industryIds = filters.industryIds.orEmpty(),
        onlyWithSalary = filters.onlyWithSalary ?: false,
        professionalRoleIds = filters.professionalRoleIds.orEmpty(),
        salary = filters.salary?.let(::convertSalary)
    )

    /**
     * Currency and lower bound must both be present, otherwise the exception propagates and the
     * whole rule fails to convert.
     */
    private fun convertSalary(salary: AutoResponseSalaryNetwork): Salary {
        val currencyCode = salary.currencyCode ?: throw ConvertException("'currencyCode' must not be null")
        val from = salary.from ?: throw ConvertException("'from' must not be null")
        // Only the lower bound is kept, converted to the amount with toInt.
        return Salary(
            amount = from.toInt(),
            currencyCode = currencyCode
        )
    }
}
