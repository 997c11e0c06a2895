/*
 * Passes language level loading straight to ProfileDependencies, adding no caching or mapping, so
 * the results and errors are exactly those of the dependency.
 */
package ru.hh.applicant.feature.profile.data

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Single
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.model.language.LanguageLevel
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(0)
internal class LanguageLevelsRepository(
    private val deps: ProfileDependencies,
) {
    fun loadLanguageLevels(): Single<List<LanguageLevel>> = deps.loadLanguageLevels()
}
