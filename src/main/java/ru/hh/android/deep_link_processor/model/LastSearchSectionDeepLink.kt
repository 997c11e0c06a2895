/*
 * Opens the search tab, then the main search section, then the results for an empty search in
 * LAST_SEARCH mode, tagged with the section last-search label.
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
import searchnavigation.SearchNavigationScreens

class LastSearchSectionDeepLink : DeepLink {

    override fun commands(): List<DeepLinkNavigationCommand> {
        val search = Search(
            state = SearchState.empty,
            mode = SearchMode.LAST_SEARCH
        )
        val label = HhtmLabelConst.lastSearchSectionLabel()
        // Returns three commands in a fixed order: tab, section, results. The mode matches
        // LastSearchDeepLink, so the section command and the label are the only differences from
        // it.
        return listOf(
            DeepLinkNavigationCommand(HomeNavigationTarget.SearchTab),
            DeepLinkNavigationCommand(SearchNavigationScreens.Section.Main),
            DeepLinkNavigationCommand(VacancySection.VacancyActions.SearchResultsAction(SearchParams(search = search, hhtmLabel = label)))
        )
    }
}
