package resume.builder.view

import ru.hh.applicant.core.model.search.SearchMode

/**
 * Opens a new search screen for the given region, position and mode.
 */
interface SearchResultsView {
  /**
   * Show new search results screen
   */
  fun showSearchResults(regionId: String, position: String, mode: SearchMode)
}
