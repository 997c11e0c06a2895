/*
 * Sends click analytics for company suggest, history card and region suggest taps, each tagged
 * with the current hh label. It also switches the current hh label to match the search query
 * state.
 */
package ru.hh.applicant.feature.search.query.analytics

import analytics.AnalyticsContext
import analytics.sendClickEvent
import analytics.updateHhLabel
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.search.query.facade.SearchSuggestParams
import toothpick.InjectConstructor

@InjectConstructor
class SearchSuggestAnalytics(
  private val params: SearchSuggestParams
) {

  fun trackCompanySuggest() {
    AnalyticsContext.sendClickEvent(
      hhtmTargetName = "search_company_suggest",
      hhtmTargetHhLabel = AnalyticsContext.getCurrentHhLabel()
    )
  }

  fun trackHistoryCard() {
    AnalyticsContext.sendClickEvent(
      hhtmTargetName = "search_history_card",
      hhtmTargetHhLabel = AnalyticsContext.getCurrentHhLabel()
    )
  }

  fun trackSuggestRegion() {
    AnalyticsContext.sendClickEvent(
      hhtmTargetName = "suggest_search_region",
      hhtmTargetHhLabel = AnalyticsContext.getCurrentHhLabel()
    )
  }

  fun trackSearchQuery(query: String) {
    // A label from the injected params always wins. Without one, an empty query gives
    // VACANCY_SEARCH_SUGGEST and a non-empty query such as "java" gives
    // VACANCY_SEARCH_QUERY_SUGGEST.
    val currentHhtmContext = when {
      params.hhtmContext != null -> params.hhtmContext!!.hhLabel
      query.isEmpty() -> HhtmContext.VACANCY_SEARCH_SUGGEST.hhLabel
      else -> HhtmContext.VACANCY_SEARCH_QUERY_SUGGEST.hhLabel
    }

    // The label is written only when it differs from the current one.
    if (AnalyticsContext.getCurrentHhLabel() != currentHhtmContext) {
      AnalyticsContext.updateHhLabel(currentHhtmContext)
    }
  }

  private companion object
}
