/*
 * Parcelize-built select item for a language level, with value returning name and languageLevel
 * carrying the level itself.
 */
package ru.hh.applicant.feature.profile.domain.model

import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.model.language.LanguageLevel
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

/** A language level offered in the level select. */
@Parcelize
data class EditLanguageLevelItem(
    override val id: String,
    val name: String,
    val languageLevel: LanguageLevel,
) : SelectItemData {
    override val value: String
        get() = name
}
