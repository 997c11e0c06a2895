/*
 * The full list's delegate. It attaches and detaches the LIST context of the search container,
 * puts cleared and loaded results into the container's list result, and switches hints, ads and
 * employers on. Pages are loaded by the VacancyListSource it delegates to.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate

import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchContainerController
import searchresult.SearchListResult

/**
 * The plain result list: works on the list session of the container and shows every extra block.
 */
class VacancyResultListSimpleDelegate(
    private val controller: SearchContainerController,
    vacancyListSource: VacancyListSource,
) : VacancyResultListDelegate, VacancyListSource by vacancyListSource {

    override fun searchContext(): SearchContextType = SearchContextType.LIST

    /**
     * attach and detach both pass searchContext(), so the controller sees LIST for this list in
     * both calls.
     */
    override fun attach() = controller.attachSearchContext(searchContext())

    override fun detach() = controller.detachSearchContext(searchContext())

    override fun resetList() = controller.clearSearchListResult()

    override fun accept(result: SearchListResult) = controller.setSearchListResult(result)

    override fun isHintEnabled(): Boolean = true

    override fun isAdsEnabled(): Boolean = true

    override fun isEmployersEnabled(): Boolean = true
}
