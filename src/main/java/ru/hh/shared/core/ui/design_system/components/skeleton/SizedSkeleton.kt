package ru.hh.shared.core.ui.design_system.components.skeleton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.hh.shared.core.ui.design_system.models.CornersStyle

/**
 * A placeholder bar of exactly [width] by [height], shown while content loads.
 */
@Composable
fun SizedSkeleton(
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
    cornersStyle: CornersStyle? = null,
) {
    Skeleton(width = width, height = height, modifier = modifier, cornersStyle = cornersStyle)
}
