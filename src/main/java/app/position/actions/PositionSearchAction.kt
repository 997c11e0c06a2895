/*
 * Closed set of search actions: close, or open company search or a suggestion, each carrying its
 * selected item.
 */
package app.position.actions

import suggest.CompanySearchItem
import model.SuggestItem

sealed class PositionSearchAction {
  object Close : PositionSearchAction()
  data class OpenCompanySearch(val item: CompanySearchItem) : PositionSearchAction()
  data class OpenSuggest(val item: SuggestItem) : PositionSearchAction()
}
