/*
 * Opens the search tab and then the search results for an empty search in LAST_SEARCH mode, tagged
 * with the last-search analytics label.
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

/**
 Для вкладки "поиск"
 **/
class LastSearchDeepLink : DeepLink {

    /**
     * Compared with LastSearchSectionDeepLink, this uses the same mode but a different label and
     * has no section command. Compared with LastSearchMainDeepLink, only the mode and the label
     * differ. The tab command always comes before the results action.
     */
    override fun commands(): List<DeepLinkNavigationCommand> {
        val search = Search(
            state = SearchState.empty,
            mode = SearchMode.LAST_SEARCH
        )
        val label = HhtmLabelConst.lastSearchLabel()
        return listOf(
            DeepLinkNavigationCommand(HomeNavigationTarget.SearchTab),
            DeepLinkNavigationCommand(VacancySection.VacancyActions.SearchResultsAction(SearchParams(search = search, hhtmLabel = label)))
        )
    }
}
