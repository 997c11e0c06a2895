/*
 * Wraps an employers result count into a FoundEmployersBlock whose event carries the search's
 * position and region ids.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers.FoundEmployersBlock
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers.FoundEmployersEvent
import toothpick.InjectConstructor

@InjectConstructor
class VacancySearchFoundEmployersConverter {
  /**
   * The count passes through unchanged; only position and regionIds are read from the search
   * state, so other filters never reach the event.
   */
  fun toFoundEmployers(count: Int, search: Search): FoundEmployersBlock =
    FoundEmployersBlock(
      count,
      FoundEmployersEvent(
        search.state.position,
        search.state.regionIds
      )
    )
}
