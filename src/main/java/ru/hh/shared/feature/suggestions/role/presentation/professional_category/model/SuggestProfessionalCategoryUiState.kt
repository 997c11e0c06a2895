package ru.hh.shared.feature.suggestions.role.presentation.professional_category.model

import cells.base.BaseCell

/**
 * What the category screen shows: its title, the rows, the save button (none while no role can be
 * picked) and whether a query is typed.
 */
data class SuggestProfessionalCategoryUiState(
    val title: String,
    val items: List<BaseCell>,
    val actionButtonState: ActionButtonState?,
    val isSearchActive: Boolean,
)
