package ru.hh.shared.core.ui.design_system.components.skeleton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonObject

/**
 * A placeholder bar of the given size, shown while content loads.
 */
@Composable
fun Skeleton(
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    AlrorixSkeletonObject(height = height, modifier = modifier, width = width)
}
