/*
 * Implements SearchContainerController by passing every call unchanged to the injected
 * SearchVacancyContainerInteractor, so holders of this controller share that interactor's stored
 * state and its publishing to observers.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.container

import javax.inject.Inject
import searchresult.SearchListResult
import searchmap.SearchSessionMapResult
import ru.hh.applicant.core.model.search.SearchContextType

/**
 * Делегирует вызовы [SearchContainerController] в [SearchVacancyContainerInteractor].
 */
class SearchVacancyContainerParentInteractor @Inject constructor(
    private val interactorV2: SearchVacancyContainerInteractor,
) : SearchContainerController {

    /**
     * Attaching here changes the current context that the interactor's session queries use.
     */
    override fun attachSearchContext(context: SearchContextType) {
        interactorV2.attachSearchContext(context)
    }

    override fun setSearchMapListResult(searchResult: SearchListResult) {
        interactorV2.setSearchMapListResult(searchResult)
    }

    override fun setSearchListResult(searchResult: SearchListResult) {
        interactorV2.setSearchListResult(searchResult)
    }

    override fun setSearchMapResult(searchResult: SearchSessionMapResult) {
        interactorV2.setSearchMapResult(searchResult)
    }

    override fun detachSearchContext(context: SearchContextType) {
        interactorV2.detachSearchContext(context)
    }

    /**
     * Only the pagination state is reset, and the interactor then publishes the new snapshot.
     */
    override fun clearSearchListResult() {
        interactorV2.clearSearchListResult()
    }

    override fun clearSearchMapListResult() {
        interactorV2.clearSearchMapListResult()
    }
}
