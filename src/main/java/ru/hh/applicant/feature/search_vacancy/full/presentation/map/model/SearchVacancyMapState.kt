package ru.hh.applicant.feature.search_vacancy.full.presentation.map.model

import ru.hh.applicant.feature.search_vacancy.full.domain.map.model.GeoClusterRequestParams
import searchmap.SearchSessionMapResult

/**
 * Keeps the previous and current session results together. The initial state starts with both
 * empty. It also holds the cluster the user picked, the last load's error and the params the
 * clusters were asked for with.
 */
class SearchVacancyMapState(
  val previous: SearchSessionMapResult,
  val current: SearchSessionMapResult,
  val clusterState: MapClusterState = MapClusterState(),
  val error: Throwable? = null,
  val geoClusterRequestParams: GeoClusterRequestParams = GeoClusterRequestParams.getDefault(),
) {
  companion object {
    val initial = SearchVacancyMapState(
      previous = SearchSessionMapResult.empty,
      current = SearchSessionMapResult.empty,
    )
  }
}
