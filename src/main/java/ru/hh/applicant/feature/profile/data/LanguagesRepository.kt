/*
 * Passes language search by name and lookup by ids straight to ProfileDependencies. The
 * isEditAdditionalLanguage flag is forwarded unchanged, and nothing is cached or filtered, so
 * results and errors are exactly those of the dependency.
 */
package ru.hh.applicant.feature.profile.data

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Single
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.dictionaries.domain.model.Language
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(0)
internal class LanguagesRepository(
    private val deps: ProfileDependencies,
) {
    /**
     * An empty query is forwarded as it is; whatever it means is decided by searchLanguagesByName.
     */
    fun searchLanguages(query: String, isEditAdditionalLanguage: Boolean): Single<List<Language>> {
        return deps.searchLanguagesByName(query, isEditAdditionalLanguage)
    }

    fun getLanguagesByIds(ids: List<String>, isEditAdditionalLanguage: Boolean): Single<List<Language>> {
        return deps.loadLanguagesByIds(ids, isEditAdditionalLanguage)
    }
}
