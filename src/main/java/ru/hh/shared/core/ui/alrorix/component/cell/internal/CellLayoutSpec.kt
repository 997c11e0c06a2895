package ru.hh.shared.core.ui.alrorix.component.cell.internal

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * How a cell lays out its row: alignment, padding, the separator under it and its clip shape (null
 * for a square cell).
 */
@Immutable
internal data class CellLayoutSpec(
    val verticalAlignment: Alignment.Vertical,
    val paddingValues: SpacingPaddingValues,
    val hasSeparator: Boolean,
    val separatorPadding: AlrorixBaseSpacings,
    val shape: RoundedCornerShape?,
)
