package ru.hh.shared.core.ui.alrorix.component.cell

import androidx.compose.runtime.Immutable

/**
 * A data object, so its toString is the type name and there is exactly one instance.
 *
 * The tags of a cell's texts, by their role.
 */
@Immutable
public data object AlrorixCellTestTags {
    public const val Title: String = "alrorix_cell__title"
    public const val Subtitle: String = "alrorix_cell__subtitle"
    public const val Description: String = "alrorix_cell__description"
}
