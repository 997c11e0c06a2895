/*
 * JSON model of the filters set on an auto-response, decoded by kotlinx.serialization as the
 * nested filters object of AutoResponseNetwork.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON decodes as null instead of
 * failing.
 */
@Serializable
public class AutoResponseFiltersNetwork(
    @SerialName("districts")
    public val districtIds: List<String>? = null,
    @SerialName("experience")
    public val experience: String? = null,
    @SerialName("industries")
    public val industryIds: List<String>? = null,
    @SerialName("only_with_salary")
    public val onlyWithSalary: Boolean? = null,
    @SerialName("professional_roles")
    public val professionalRoleIds: List<String>? = null,
    @SerialName("salary")
    public val salary: AutoResponseSalaryNetwork? = null,
)
