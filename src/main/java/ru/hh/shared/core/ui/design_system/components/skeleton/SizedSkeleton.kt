package ru.hh.shared.core.ui.design_system.components.skeleton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A placeholder bar of exactly [width] by [height], shown while content loads.
 */
@Composable
fun SizedSkeleton(
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    Skeleton(width = width, height = height, modifier = modifier)
}
