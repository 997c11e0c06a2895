package ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate

import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchContainerController
import searchresult.SearchListResult

/**
 * The list under the map: works on the map session of the container, hands its results to the map's
 * list, and shows no hints, ads or employers.
 */
class VacancyResultListOnlyMapDelegate(
    private val controller: SearchContainerController,
    vacancyListSource: VacancyListSource,
) : VacancyResultListDelegate, VacancyListSource by vacancyListSource {

    override fun searchContext(): SearchContextType = SearchContextType.MAP

    override fun attach() = controller.attachSearchContext(searchContext())

    override fun detach() = controller.detachSearchContext(searchContext())

    override fun resetList() = controller.clearSearchMapListResult()

    override fun accept(result: SearchListResult) = controller.setSearchMapListResult(result)

    override fun isHintEnabled(): Boolean = false

    override fun isAdsEnabled(): Boolean = false

    override fun isEmployersEnabled(): Boolean = false
}
