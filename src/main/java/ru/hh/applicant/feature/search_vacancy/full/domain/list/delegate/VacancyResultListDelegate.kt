package ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate

import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource
import searchresult.SearchListResult

/**
 * Ties a result list to its search container: which session context it reads, where its results go,
 * and which extra blocks (hints, ads, employers) it shows. Pages are loaded through the list source.
 */
interface VacancyResultListDelegate : VacancyListSource {

    fun searchContext(): SearchContextType

    fun attach()

    fun detach()

    fun resetList()

    fun accept(result: SearchListResult)

    fun isHintEnabled(): Boolean

    fun isAdsEnabled(): Boolean

    fun isEmployersEnabled(): Boolean
}
