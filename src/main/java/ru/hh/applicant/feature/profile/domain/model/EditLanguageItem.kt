package ru.hh.applicant.feature.profile.domain.model

import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

/** A language offered in the language select, by its id and name. */
@Parcelize
data class EditLanguageItem(
    override val id: String,
    val name: String,
) : SelectItemData {
    override val value: String
        get() = name
}
