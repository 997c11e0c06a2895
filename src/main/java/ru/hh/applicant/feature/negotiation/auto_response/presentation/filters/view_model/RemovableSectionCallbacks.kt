package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model

import androidx.compose.runtime.Immutable

/**
 * What a filters section of chosen items (districts, industries) does: its add link opens the choice, an item's
 * removal drops it (by id).
 */
@Immutable
data class RemovableSectionCallbacks(
    val onAdd: () -> Unit,
    val onRemove: (String) -> Unit,
)
