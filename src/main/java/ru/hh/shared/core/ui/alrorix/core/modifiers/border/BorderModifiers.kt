/*
 * Draws a dashed rectangular stroke around a composable's content. Options keep the stroke inside
 * the bounds, draw it under or over the content, or skip it.
 */
package ru.hh.shared.core.ui.alrorix.core.modifiers.border

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

@Stable
public fun Modifier.dashedBorder(
    color: Color,
    width: Dp,
    intervals: FloatArray = floatArrayOf(16f, 8f),
    phase: Float = 0f,
    drawInside: Boolean = false,
    drawBehind: Boolean = true,
    drawBorder: Boolean = true,
): Modifier = drawWithContent {
    // When drawBehind is false the content is drawn first and the border paints over it. When it
    // is true the border is drawn first and the content covers it.
    if (!drawBehind) {
        drawContent()
    }
    if (drawBorder) {
        val strokeWidth = width.toPx()
        // The half-stroke inset keeps the stroke within bounds: a 4 px stroke on 100×50 starts at
        // (2,2) with a 96×46 rect and spans 0 to 100. Without the inset, half the stroke falls
        // outside.
        val topLeft = if (drawInside) Offset(strokeWidth / 2f, strokeWidth / 2f) else Offset.Zero
        val rectSize = Size(
            width = size.width - if (drawInside) strokeWidth else 0f,
            height = size.height - if (drawInside) strokeWidth else 0f
        )
        // Intervals alternate on and off lengths in pixels, shifted by phase, so the default gives
        // 16 px dashes with 8 px gaps.
        drawRect(
            color = color,
            topLeft = topLeft,
            size = rectSize,
            style = Stroke(
                width = strokeWidth,
                cap = StrokeCap.Butt,
                join = StrokeJoin.Miter,
                pathEffect = PathEffect.dashPathEffect(intervals, phase),
            ),
        )
    }
    if (drawBehind) {
        drawContent()
    }
}
