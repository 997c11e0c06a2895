package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.model

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectSpec
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

/**
 * The select sheet's state: the query its items were loaded for and what it shows.
 */
@Immutable
data class SelectUiState(
    val query: String,
    val spec: SelectSpec<SelectItemData>,
)
