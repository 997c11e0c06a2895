/*
 * Entry point the app uses to open a search suggest sheet and to hear the search changes picked on
 * it.
 */
package ru.hh.applicant.feature.search.query.facade

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.feature.search.query.presentation.SearchSuggestScreen
import toothpick.InjectConstructor

/**
 * The search suggest sheet and the search changes picked on it.
 */
@InjectConstructor
class SearchSuggestApi(
    private val resultPublisher: SearchSuggestResultPublisher,
) {

    /**
     * Each call makes a new screen with a freshly generated key, so two sheets opened with equal
     * params still get separate scopes.
     */
    fun createScreen(params: SearchSuggestParams): Screen = SearchSuggestScreen(params)

    fun observeSearchChanges(): Observable<SearchChangeAction> = resultPublisher.asObservable()
}
