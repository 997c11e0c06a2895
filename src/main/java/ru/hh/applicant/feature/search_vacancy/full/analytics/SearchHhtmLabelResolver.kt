package ru.hh.applicant.feature.search_vacancy.full.analytics

import javax.inject.Inject
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * The hhtm label the result list's requests and events carry: the vacancy list, reached from the
 * screen that opened the search.
 */
class SearchHhtmLabelResolver @Inject constructor(
    private val initParams: SearchVacancyInitParams,
) {

    fun resolve(searchContents: Search, listMode: SearchVacancyListMode): HhtmLabel =
        HhtmLabel(context = HhtmContext.VACANCY_LIST, from = initParams.hhtmLabel.context)
}
