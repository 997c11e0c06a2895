package ru.hh.applicant.feature.search.query.domain

import io.reactivex.Single
import ru.hh.applicant.feature.search.query.data.SearchSuggestRepository
import ru.hh.applicant.feature.search.query.facade.SearchSuggestDeps
import searchhistory.SearchHistoryItem
import suggest.VacancySearchSuggest
import toothpick.InjectConstructor

/**
 * What the search suggest lists: the server's suggestions for a text, and the searches of the
 * history that the app keeps.
 */
@InjectConstructor
class SearchSuggestInteractor(
    private val repository: SearchSuggestRepository,
    private val deps: SearchSuggestDeps,
) {

    fun getSuggests(query: String): Single<List<VacancySearchSuggest>> = repository.getSearchSuggests(query.trim())

    fun getHistory(): Single<List<SearchHistoryItem>> = deps.getHistorySearchList()
}
