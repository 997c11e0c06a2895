package ru.hh.applicant.core.model.vacancy.list

import ru.hh.applicant.core.model.vacancy.SmallVacancy

/**
 * Vacancies found on the map with the clusters they are grouped in.
 */
data class GeoClusterVacancies(
    val vacancies: List<SmallVacancy>,
    val geoClusters: List<GeoCluster>?,
    val found: Int,
    val alternativeUrl: String,
)
