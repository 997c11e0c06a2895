package ru.hh.shared.core.vacancy.card.ui.model.employer

import androidx.compose.runtime.Immutable

/**
 * A metro station near the vacancy: its name and its line's colour, when known.
 */
@Immutable
data class MetroUiModel(
    val name: String,
    val lineColor: Int?,
)
