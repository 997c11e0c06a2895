package ru.hh.shared.feature.suggestions.suggest_university.facade

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import university.suggest.UniversitySuggestResult

/**
 * What the rest of the app asks of the university suggest.
 */
interface UniversitySuggestApi {

    fun createScreen(params: UniversitySuggestParams): Screen

    /**
     * The universities chosen in every university suggest: receivers tell theirs apart by request
     * code.
     */
    fun observeResults(): Observable<UniversitySuggestResult>
}
