/*
 * Draws the Alrorix loader: an infinite transition turns an angle once a second, and a Canvas
 * sized by LoaderSpec draws a 270-degree round-capped arc starting at that angle.
 */
package ru.hh.shared.core.ui.alrorix.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * A spinning arc that shows work in progress; color defaults to the theme's accent text colour.
 */
@Composable
fun AlrorixLoader(
    spec: LoaderSpec,
    modifier: Modifier = Modifier,
    color: Color = AlrorixTheme.colors.text.accent,
) {
    // Remembered, so the rotation keeps running across recompositions instead of restarting.
    val transition = rememberInfiniteTransition(label = "LoaderRotation")
    // Linear easing keeps the speed even, and 360 and 0 degrees coincide, so each restart of the
    // cycle is seamless.
    val angle by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
        label = "LoaderAngle",
    )
    Canvas(modifier = modifier.size(spec.size).testTag("alrorix_loader")) {
        // The stroke is an eighth of the smaller side: Size48 gives a 6 dp stroke.
        val stroke = size.minDimension / 8f
        // Inset by half a stroke on each side so the stroke stays inside the canvas and isn't
        // clipped.
        drawArc(
            color = color,
            startAngle = angle,
            sweepAngle = 270f,
            useCenter = false,
            topLeft = Offset(stroke / 2, stroke / 2),
            size = Size(size.width - stroke, size.height - stroke),
            style = Stroke(width = stroke, cap = StrokeCap.Round),
        )
    }
}
