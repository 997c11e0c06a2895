package ru.hh.shared.feature.suggestions.suggest_speciality.facade

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import speciality.SpecialityResult

/**
 * What the rest of the app asks of the speciality suggest.
 */
interface SpecialitySuggestApi {

    fun createScreen(params: SpecialitySuggestParams): Screen

    /**
     * The specialities chosen in every speciality suggest: receivers tell theirs apart by request
     * code.
     */
    fun observeResults(): Observable<SpecialityResult>
}
