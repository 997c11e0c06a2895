/*
 * Holds one converted map result: the source state, the vacancy items, the cluster request params
 * and an optional error, tagged with an id.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map.model

import mapitems.MapVacancyItem
import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.search_vacancy.full.domain.map.model.GeoClusterRequestParams
import java.io.Serializable
import java.util.UUID

@Immutable
data class SearchVacancyMapResult(
  val state: SearchVacancyMapState,
  val items: List<MapVacancyItem>,
  val geoClusterRequestParams: GeoClusterRequestParams,
  val error: Throwable? = null,
  val id: String = generateId(),
) : Serializable {

  companion object {

    private const val serialVersionUID: Long = 1L

    /**
     * EMPTY passes an empty id instead of a random one.
     */
    val EMPTY = SearchVacancyMapResult(
      state = SearchVacancyMapState.initial,
      items = emptyList(),
      geoClusterRequestParams = GeoClusterRequestParams.getDefault(),
      error = null,
      id = "",
    )

    /**
     * Gives each result a random id by default, so two results with equal other fields still
     * compare unequal as data classes.
     */
    private fun generateId(): String = UUID.randomUUID().toString()
  }
}
