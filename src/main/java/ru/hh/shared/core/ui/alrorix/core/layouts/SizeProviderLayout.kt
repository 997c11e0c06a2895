package ru.hh.shared.core.ui.alrorix.core.layouts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.IntSize

/**
 * Measures [measured] first (within the same constraints, without placing it), then lays out [content] with that
 * size, so the content can give the rest of the room to its other children.
 */
@Composable
fun SizeProviderLayout(
    measured: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (IntSize) -> Unit,
) {
    SubcomposeLayout(modifier) { constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val measuredPlaceables = subcompose("measured", measured).map { it.measure(looseConstraints) }
        val size = IntSize(
            width = measuredPlaceables.maxOfOrNull { it.width } ?: 0,
            height = measuredPlaceables.sumOf { it.height },
        )
        val placeables = subcompose("content") { content(size) }.map { it.measure(constraints) }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
