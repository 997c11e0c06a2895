package ru.hh.applicant.feature.search_vacancy.filters.facade.publisher

import ru.hh.applicant.core.model.search.SearchFiltersResult
import ru.hh.applicant.feature.search_vacancy.filters.facade.SearchFiltersApi
import toothpick.InjectConstructor

/**
 * Hands the filters' result to the screens that wait on it under its request key
 * ([SearchFiltersApi.getResults]).
 */
@InjectConstructor
class SearchFiltersResultPublisher(private val api: SearchFiltersApi) {

    fun publish(result: SearchFiltersResult) = api.publishResult(result)
}
