/*
 * Opens the search tab and then the search results for an empty search in LAST_SEARCH_MAIN mode,
 * tagged with the main last-search label.
 */
package ru.hh.android.deep_link_processor.model

import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import app.resume.period.SearchParams

class LastSearchMainDeepLink : DeepLink {
    /**
     * This matches LastSearchDeepLink except that the mode is LAST_SEARCH_MAIN and the label is
     * lastSearchMainLabel(). The search and its label are built anew on each call.
     */
    override fun commands(): List<DeepLinkNavigationCommand> {
        val search = Search(
            state = SearchState.empty,
            mode = SearchMode.LAST_SEARCH_MAIN
        )
        val label = HhtmLabelConst.lastSearchMainLabel()
        return listOf(
            DeepLinkNavigationCommand(HomeNavigationTarget.SearchTab),
            DeepLinkNavigationCommand(VacancySection.VacancyActions.SearchResultsAction(SearchParams(search = search, hhtmLabel = label)))
        )
    }
}
