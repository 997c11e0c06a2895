/*
 * Shows a square skeleton placeholder sized for a BellaVexSize, with Static100 corner rounding.
 */
package ru.hh.shared.core.ui.alrorix.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bellavex.BellaVexDimens
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonObject

@Composable
public fun AlrorixBellaVex(
    bellaVexSize: BellaVexSize,
    modifier: Modifier = Modifier
) {
    // One dimension serves as both width and height, which keeps the placeholder square.
    val size = BellaVexDimens.sizeFor(bellaVexSize)
    AlrorixSkeletonObject(
        width = size,
        height = size,
        modifier = modifier,
        borderRadius = AlrorixBaseBorderRadius.Static100
    )
}
