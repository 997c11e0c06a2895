package ru.hh.applicant.core.model.vacancy.list

import ru.hh.shared.core.model.location.LocationRegion
import ru.hh.shared.core.model.vacancy.VacancySalary

/**
 * A group of vacancies near one point of the map.
 */
data class GeoCluster(
    val lat: Double,
    val lon: Double,
    val geoHash: String,
    val count: Int,
    val box: LocationRegion?,
    val salaryRange: VacancySalary?,
)
