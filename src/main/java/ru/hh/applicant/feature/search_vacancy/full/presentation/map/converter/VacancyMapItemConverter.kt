package ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter

import mapitems.MapVacancyItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.model.SearchVacancyMapResult
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.model.SearchVacancyMapState
import ru.hh.shared.core.model.location.LocationPoint
import javax.inject.Inject

/**
 * The map's markers for its state: one a cluster of the current session's result, titled by its
 * count of vacancies; with the state's error and request params.
 */
class VacancyMapItemConverter @Inject constructor() {

  fun convert(mapState: SearchVacancyMapState): SearchVacancyMapResult {
    val clusters = mapState.current.result?.geoClusterVacancies?.geoClusters.orEmpty()
    return SearchVacancyMapResult(
      state = mapState,
      items = clusters.map { cluster ->
        MapVacancyItem(
          point = LocationPoint(cluster.lat, cluster.lon),
          count = cluster.count,
          title = cluster.count.toString(),
          geoHash = cluster.geoHash,
          box = cluster.box,
        )
      },
      geoClusterRequestParams = mapState.geoClusterRequestParams,
      error = mapState.error,
    )
  }
}
