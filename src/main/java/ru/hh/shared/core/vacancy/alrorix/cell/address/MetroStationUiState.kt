package ru.hh.shared.core.vacancy.alrorix.cell.address

import androidx.annotation.ColorInt
import androidx.compose.runtime.Immutable

/**
 * A metro station of the address cell: its name and its line's colour.
 */
@Immutable
data class MetroStationUiState(
    val name: String,
    @ColorInt val color: Int,
)
