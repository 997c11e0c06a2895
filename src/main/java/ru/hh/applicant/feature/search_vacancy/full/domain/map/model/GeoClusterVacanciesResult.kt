package ru.hh.applicant.feature.search_vacancy.full.domain.map.model

import ru.hh.applicant.core.model.vacancy.list.GeoClusterVacancies

/**
 * What a map search loaded: the vacancies grouped in clusters on the map.
 */
data class GeoClusterVacanciesResult(
    val geoClusterVacancies: GeoClusterVacancies,
)
