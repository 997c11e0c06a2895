/*
 * Decides which map state to show: it first builds a SearchVacancyMapResult from the session state
 * through VacancyMapItemConverter, then picks error, empty or success from that result. Error
 * texts come from VacancyResultMapErrorConverter, and empty texts come straight from
 * ResourceSource.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter

import mapstate.MapEmptyState
import mapstate.MapResultState
import mapstate.MapSuccessState
import strings.SearchStrings
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.model.SearchVacancyMapResult
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.model.SearchVacancyMapState
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import javax.inject.Inject

class VacancyResultToStateConverter @Inject constructor(
  private val resourceSource: ResourceSource,
  private val vacancyResultMapErrorConverter: VacancyResultMapErrorConverter,
  private val vacancyMapItemConverter: VacancyMapItemConverter,
) {

  fun convert(mapResultState: SearchVacancyMapState): MapResultState {
    // The error is then read from this converted result rather than from mapResultState, so
    // whatever the item converter sets there decides the branch.
    val searchMapResultData: SearchVacancyMapResult = vacancyMapItemConverter.convert(mapResultState)
    val mapError = searchMapResultData.error
    // Order matters: an error wins even when items are present, and the empty state appears only
    // when there is no error.
    return when {
      mapError != null -> vacancyResultMapErrorConverter.toErrorMessage(mapError)
      searchMapResultData.items.isEmpty() -> MapEmptyState(
        title = resourceSource.getString(SearchStrings.mapEmptyTitle),
        subtitle = resourceSource.getString(SearchStrings.mapEmptySubtitle),
      )
      else -> MapSuccessState(searchMapResultData)
    }
  }
}
