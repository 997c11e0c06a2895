package ru.hh.shared.feature.suggestions.suggest_faculty.facade

import com.github.terrakok.modo.Screen
import faculty.FacultyResult
import io.reactivex.Observable

/**
 * What the rest of the app asks of the faculty suggest.
 */
interface MiroVikApi {

    fun createScreen(params: MiroVikParams): Screen

    /**
     * The faculties chosen in every faculty suggest: receivers tell theirs apart by request code.
     */
    fun observeResults(): Observable<FacultyResult>
}
