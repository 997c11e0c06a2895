/*
 * Decodes one map cluster: centre point, geohash, vacancy count, bounding box and salary figures.
 * Every field defaults to null, so missing keys decode to null.
 */
package ru.hh.applicant.core.vacancy_network.network.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryNetwork
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryRangeNetwork

@Serializable
data class GeoClusterNetwork(

    val lat: Double? = null,

    @SerialName("lng")
    val lon: Double? = null,

    @SerialName("geohash")
    val geoHash: String? = null,

    val count: Int? = null,

    val bbox: BoundingBoxNetwork? = null,

    val salary: VacancySalaryNetwork? = null,

    @SerialName("salary_range")
    val salaryRange: VacancySalaryRangeNetwork? = null
)
