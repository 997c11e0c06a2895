/*
 * Opens the search tab and then the search results for an empty search in SUITABLE mode, tagged
 * with the suitable-vacancies analytics label.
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
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import app.resume.period.SearchParams

/**
 * Открытие главной с подходящими вакнсиями
 */
class SuitableMainDeepLink : DeepLink, LabeledDeepLink {

    /**
     * This follows the same tab-then-results pattern as the last-search links; only the mode and
     * the label differ. A new Search is built on each call.
     */
    override fun commands(): List<DeepLinkNavigationCommand> {
        val search = Search(
            state = SearchState.empty,
            mode = SearchMode.SUITABLE
        )
        val label = HhtmLabelConst.suitableLabel()
        return listOf(
            DeepLinkNavigationCommand(HomeNavigationTarget.SearchTab),
            DeepLinkNavigationCommand(VacancySection.VacancyActions.SearchResultsAction(SearchParams(search = search, hhtmLabel = label)))
        )
    }

    /**
     * This label is for deep link handling. The analytics label inside the search parameters comes
     * separately from HhtmLabelConst.suitableLabel().
     */
    override val label = "suitable_main_deeplink"
}
