package ru.hh.shared.core.ui.alrorix.component.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius

/**
 * The placeholder of an image while it loads: the full width, [height] tall, with rounded corners.
 */
@Composable
fun AlrorixSkeletonImage(
    height: Dp,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(
                AlrorixTheme.colors.background.secondary,
                RoundedCornerShape(AlrorixBaseBorderRadius.Static100.value),
            )
    )
}

/**
 * The placeholder of an image while it loads, filling the room it is given in the image's [shape].
 */
@Composable
fun AlrorixSkeletonImage(
    shape: Shape,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AlrorixTheme.colors.background.secondary, shape)
    )
}
