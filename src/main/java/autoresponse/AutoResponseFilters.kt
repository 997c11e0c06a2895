/*
 * Converts auto-response filter models to their network form and to JSON, and checks whether a
 * mini resume is published with an allowed access state. toJsonString encodes the result of
 * toNetwork, which maps the optional salary through toSalaryNetwork.
 */
package autoresponse

import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseFiltersNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseSalaryNetwork
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseFiltersModel
import ru.hh.shared.core.model.resume.AccessState
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.serialization.Serialization

/**
 * Only these access states pass; a resume with no access object yields a null state and fails the
 * check.
 */
private val allowedAccessStates = listOf(AccessState.CLIENTS, AccessState.EVERYONE, AccessState.BLACKLIST)

internal fun MiniResume.isPublishedAndAccessible(): Boolean {
  return status == ResumeStatus.PUBLISHED && access?.accessState in allowedAccessStates
}

internal fun AutoResponseFiltersModel.toJsonString(): String {
  return Serialization.json().encodeToString(AutoResponseFiltersNetwork.serializer(), this.toNetwork())
}

internal fun AutoResponseFiltersModel.toNetwork(): AutoResponseFiltersNetwork {
  return AutoResponseFiltersNetwork(
    districtIds = districtIds,
    experience = if (experience.isNotEmpty()) experience else null,
    industryIds = industryIds,
    onlyWithSalary = onlyWithSalary,
    professionalRoleIds = professionalRoleIds,
    salary = salary?.toSalaryNetwork()
  )
}

internal fun Salary.toSalaryNetwork(): AutoResponseSalaryNetwork {
  // The salary amount is sent as the lower bound, from.
  return AutoResponseSalaryNetwork(currencyCode = currencyCode, from = amount)
}
