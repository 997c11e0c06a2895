/*
 * Declares Single-based loads of the language dictionary: all languages, search by name, lookup by
 * ids, and the language levels.
 */
package ru.hh.applicant.feature.profile.facade

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.domain.model.Language
import ru.hh.shared.core.model.language.LanguageLevel

interface LanguageSource {
    fun loadLanguages(): Single<List<Language>>
    /**
     * Name search and id lookup also take a flag saying whether an additional language is being
     * edited.
     */
    fun searchLanguagesByName(
        name: String,
        isEditAdditionalLanguage: Boolean,
    ): Single<List<Language>>
    fun loadLanguagesByIds(
        ids: List<String>,
        isEditAdditionalLanguage: Boolean,
    ): Single<List<Language>>
    fun loadLanguageLevels(): Single<List<LanguageLevel>>
}
