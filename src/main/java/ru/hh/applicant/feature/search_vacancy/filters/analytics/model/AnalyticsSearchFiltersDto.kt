/*
 * Carries vacancy search filter values for analytics as a kotlinx.serialization DTO. Each property
 * is written under the key in its SerialName, not under its Kotlin name, so position becomes
 * "text" and discardWords becomes "excluded_text".
 */
package ru.hh.applicant.feature.search_vacancy.filters.analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so callers set only the filters in use, and with Json's default
 * settings unset properties are left out.
 */
@Serializable
data class AnalyticsSearchFiltersDto(
    @SerialName("text")
    val position: String? = null,
    @SerialName("search_in_text")
    val searchFieldIds: List<String>? = null,
    @SerialName("employer")
    val employerName: String? = null,
    @SerialName("salary")
    val salaryValue: String? = null,
    @SerialName("currency")
    val currencyCode: String? = null,
    @SerialName("area")
    val regionIds: List<String>? = null,
    @SerialName("metro")
    val metroIds: List<String>? = null,
    @SerialName("industry")
    val industryIds: List<String>? = null,
    @SerialName("experience")
    val experienceId: String? = null,
    @SerialName("employment")
    val employmentIds: List<String>? = null,
    @SerialName("schedule")
    val scheduleIds: List<String>? = null,
    @SerialName("search_period")
    val timePeriodId: String? = null,
    @SerialName("label")
    val labelIds: List<String>? = null,
    @SerialName("excluded_text")
    val discardWords: List<String>? = null,
    @SerialName("part_time")
    val partTime: List<String>? = null,
)
