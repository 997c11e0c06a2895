package ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.model

import androidx.compose.runtime.Immutable
import relocation_ui.RadioItemUi
import relocation_ui.RelocationSelection

/**
 * The relocation sheet: a radio card a relocation kind, the relocation chosen with its regions,
 * and whether it can be changed now (not while it is being saved).
 */
@Immutable
data class EditRelocationBottomSheetUiState(
    val optionItems: List<RadioItemUi>,
    val relocationState: RelocationSelection,
    val isEditable: Boolean,
)
