/*
 * Holds all search filters as one immutable value that can be stored with both
 * kotlinx.serialization and Java serialization. Its defaults describe a search with no filters:
 * empty strings and lists, no geo bounds, the default sort order and a one-month period in days.
 * The companion gives a shared default instance and a factory that sets only the vacancy.
 */
package ru.hh.applicant.core.model.search

import kotlinx.serialization.Serializable
import ru.hh.shared.core.model.location.LocationPoint
import ru.hh.shared.core.model.location.LocationRegion

/**
 * The suppression covers serialVersionUID, which no Kotlin code reads and which Java serialization
 * looks up reflectively.
 */
@Suppress("UnusedPrivateProperty")
@Serializable
data class SearchState(
    val position: String = "",
    val searchFields: List<String> = listOf(),
    val salary: String = "",
    val withSalaryOnly: Boolean = false,
    val employerId: String = "",
    val experienceId: String = "",
    val employerName: String = "",
    val resumeId: String = "",
    val vacancyId: String = "",
    val address: String = "",
    val discard: String = "",
    val orderTypeId: String = SearchOrderType.defaultOrderType().orderName,
    val period: Int = SearchPeriodType.MONTH.days,
    val regionIds: List<String> = listOf(),
    val districtIds: List<String> = listOf(),
    val metroIds: List<String> = listOf(),
    val employmentIds: List<String> = listOf(),
    val scheduleIds: List<String> = listOf(),
    val labels: List<String> = listOf(),
    val profRolesIds: List<String> = listOf(),
    val industryIds: List<String> = listOf(),
    val sortPoint: LocationPoint? = null,
    val geoBound: LocationRegion? = null,
    val geoHash: String? = null,
    val unknownParams: String = "",
    val currencyCode: String = "",
    val clickMeAdvPlacesIds: List<String> = listOf(),
    val partTimes: List<String> = listOf(),
    val acceptTemporary: Boolean = false,
    val excludedEmployerIds: List<String> = listOf(),
) : java.io.Serializable {

    companion object {
        /**
         * Changing this value makes previously serialized instances fail to deserialize.
         */
        private const val serialVersionUID: Long = 1

        /**
         * Equals any SearchState built with all defaults, because data class equality compares
         * fields.
         */
        val empty: SearchState = SearchState()

        /**
         * JvmStatic lets Java call SearchState.withVacancyId without going through Companion, and
         * every other field keeps its default.
         */
        @JvmStatic
        fun withVacancyId(vacancyId: String): SearchState = SearchState(vacancyId = vacancyId)
    }
}
