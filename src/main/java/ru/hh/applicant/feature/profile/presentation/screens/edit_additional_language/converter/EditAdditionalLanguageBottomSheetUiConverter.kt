/*
 * Maps the edit-languages feature state to the sheet's UI state. It always builds exactly two
 * select-activator items in the order language then level, and it derives the edit, delete and
 * save flags from that same state.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.converter

import resources.EditLanguageStrings
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model.EditAdditionalLanguageBottomSheetUiState
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model.EditAdditionalLanguageItem
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model.EditAdditionalLanguageType
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.activator.SelectActivatorSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * The language being added or edited as the sheet shows it: the language's and the level's
 * activators (enabled while it may be changed), the delete for an edited one, the save once both
 * are chosen.
 */
@InjectConstructor
class EditAdditionalLanguageBottomSheetUiConverter {

    /**
     * A null current language, or a language with a null level, gives empty values. For example,
     * when adding before anything is chosen both fields read "", delete is hidden because editedId
     * is null, and save stays disabled outside edit mode whatever canSave is. Both fields are
     * enabled only in edit mode.
     */
    fun convert(state: EditLanguagesFeature.State): EditAdditionalLanguageBottomSheetUiState {
        val language = state.currentLanguage
        return EditAdditionalLanguageBottomSheetUiState(
            items = listOf(
                item(language?.name.orEmpty(), EditLanguageStrings.language, EditAdditionalLanguageType.EDIT_LANGUAGE, state.isEditMode),
                item(language?.level?.name.orEmpty(), EditLanguageStrings.level, EditAdditionalLanguageType.EDIT_LANGUAGE_LEVEL, state.isEditMode),
            ),
            isEditMode = state.isEditMode,
            isDeleteVisible = state.editedId != null,
            isSaveEnabled = state.isEditMode && state.canSave,
        )
    }

    /**
     * The value is wrapped as raw text, while the label comes from a string resource id.
     */
    private fun item(value: String, label: Int, type: EditAdditionalLanguageType, isEnabled: Boolean) = EditAdditionalLanguageItem(
        SelectActivatorSpec(false, 0, TextResFactory.create(value), InputSize.Large(), TextRes.fromRes(label), isEnabled = isEnabled),
        type,
    )
}
