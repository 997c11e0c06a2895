package ru.hh.android.deep_link_processor.parser

import app.resume.period.SearchParams
import java.net.URI
import ru.hh.android.deep_link_processor.model.CommandListDeepLink
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.VacancySearchStateConverter
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkParser
import ru.hh.shared.core.deeplinks.queryParams

/**
 * The links of vacancy searches; each opens the search tab, and over it the results of the search with the state its
 * query sets ([VacancySearchStateConverter]): the site's search page (a bare one only the tab), the vacancies nearby,
 * the side jobs' search (its part-time kinds named "kind=true", as the root builds it from their choice) and the
 * suitable vacancies one by one. The side jobs' choice opens the part-time kinds to choose from.
 */
class VacancySearchDeepLinkParser(
    private val vacancySearchStateConverter: VacancySearchStateConverter,
) : DeepLinkParser {

    override fun canHandle(uri: URI): Boolean =
        uri.path in SEARCH_PATHS || uri.path?.startsWith(DeepLinkType.JOB_TINDER.path) == true ||
            uri.path?.startsWith(DeepLinkType.SIDE_JOB_SELECT.path) == true

    override fun createDeepLink(uri: URI): DeepLink {
        val state = vacancySearchStateConverter.convert(uri)
        val label = HhtmLabel(HhtmContext.VACANCY_SEARCH_RESULT, HhtmContext.DEEPLINK)
        val next: Any? = when {
            uri.path.startsWith(DeepLinkType.SIDE_JOB_SELECT.path) -> RootNavigation.Destination.PartTimeSelect
            uri.path.startsWith(DeepLinkType.JOB_TINDER.path) ->
                SearchParams(Search(state, SearchMode.SUITABLE), HhtmLabelConst.suitableLabel(), fromTinderJob = true)
            uri.path == DeepLinkType.NEARBY.path -> SearchParams(Search.withState(state), label, openMap = true, fromUserLocation = true)
            uri.path == DeepLinkType.SIDE_JOB_SEARCH.path -> {
                val partTimes = uri.queryParams.filterValues { it == true.toString() }.keys
                SearchParams(Search.withState(state.copy(partTimes = (state.partTimes + partTimes).distinct())), label)
            }
            uri.rawQuery.isNullOrEmpty() -> null
            else -> SearchParams(Search.withState(state), label)
        }
        val results = (next as? SearchParams)?.let(VacancySection.VacancyActions::SearchResultsAction) ?: next
        return CommandListDeepLink(uri.path.trim('/'), listOfNotNull(HomeNavigationTarget.SearchTab, results).map(::DeepLinkNavigationCommand))
    }

    private companion object {
        val SEARCH_PATHS = setOf(
            DeepLinkType.SEARCH_VACANCY.path, "/vacancies", DeepLinkType.NEARBY.path, DeepLinkType.SIDE_JOB_SEARCH.path,
        )
    }
}
