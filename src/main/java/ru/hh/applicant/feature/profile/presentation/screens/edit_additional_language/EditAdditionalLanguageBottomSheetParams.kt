package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the additional language sheet opens with: adding or editing, and the language edited (by id). */
@Parcelize
data class EditAdditionalLanguageBottomSheetParams(
    val type: EditAdditionalLanguageBottomSheetType,
    val languageId: String? = null,
) : Parcelable
