package ru.hh.applicant.feature.search_vacancy.full.presentation.map.model

import searchmap.SearchSessionMapResult

/**
 * Keeps the previous and current session results together. The initial state starts with both
 * empty.
 */
class SearchVacancyMapState(
  val previous: SearchSessionMapResult,
  val current: SearchSessionMapResult
) {
  companion object {
    val initial = SearchVacancyMapState(
      previous = SearchSessionMapResult.empty,
      current = SearchSessionMapResult.empty,
    )
  }
}
