/*
 * Draws component drop shadows from a ShadowSpec, either fixed through applyShadow or animated
 * between a resting and a pressed style through animatePressedShadow. On API 27 and below both use
 * the Compose shadow modifier with offsetY as elevation and a shape from cornerShape. On newer
 * platforms they call circleShadow or rectShadow instead. These build a paint whose fill is
 * transparent and whose shadow layer carries the style's color, blur and offsets, then draw the
 * shape behind the content, clipped so that only the shadow outside the shape shows.
 */
package ru.hh.shared.core.ui.alrorix.theme.shadow

import android.os.Build
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import animations.animationSpec
import motion.MotionToken
import app.ui.shadow2.AlrorixShadowStyle
import ui.shape2.toRoundedCornerShape

/**
 * Maps the spec to a Compose shape for the elevation fallback: Circle always gives CircleShape and
 * ignores its borderRadius, while Rect converts its own borderRadius.
 */
private fun ShadowSpec.cornerShape(): CornerBasedShape {
    return when (this) {
        is ShadowSpec.Circle -> CircleShape
        is ShadowSpec.Rect -> borderRadius.toRoundedCornerShape()
    }
}

/**
 * Everything outside onDrawBehind runs when the cache is built, so the paint, the round rect and
 * the clip path are reused across draws until the size or read state changes.
 */
private fun Modifier.circleShadow(
    color: Color,
    blurRadius: Float,
    offsetY: Dp,
    offsetX: Dp,
): Modifier = this.drawWithCache {
    // The fill uses the same color with alpha 0, so the shape itself adds nothing visible, while
    // the shadow layer keeps the full color.
    val shadowColor = color.toArgb()
    val transparent = color.copy(alpha = 0f).toArgb()
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()
    frameworkPaint.color = transparent
    // The offsets are converted from dp to pixels here, but blurRadius is passed through unchanged
    // and is read by the platform paint as pixels.
    frameworkPaint.setShadowLayer(
        blurRadius,
        offsetX.toPx(),
        offsetY.toPx(),
        shadowColor,
    )
    val rect = Rect(Offset.Zero, Size(size.width, size.height))
    // Both radius axes are half the width, so a 48x48 box gets a radius of 24 and the round rect
    // becomes a circle; the height is not read.
    val roundedCornerRadius = CornerRadius(size.width / 2f, size.width / 2f)
    val rRect = RoundRect(
        rect,
        topLeft = roundedCornerRadius,
        topRight = roundedCornerRadius,
        bottomRight = roundedCornerRadius,
        bottomLeft = roundedCornerRadius
    )
    // The clip oval is inscribed in the same bounds, so on a square box it matches the drawn
    // circle exactly.
    val path = Path().apply { addOval(rect) }
    onDrawBehind {
        // Only the shadow outside the circle is drawn
        clipPath(path, ClipOp.Difference) {
            // Drawing on the canvas directly lets the framework paint, with its shadow layer, be
            // used exactly as it was built.
            drawIntoCanvas { canvas ->
                canvas.drawRoundRect(
                    rRect.left,
                    rRect.top,
                    rRect.right,
                    rRect.bottom,
                    rRect.topLeftCornerRadius.x,
                    rRect.topLeftCornerRadius.y,
                    paint,
                )
            }
        }
    }
}

private fun Modifier.rectShadow(
    color: Color,
    blurRadius: Float,
    offsetY: Dp,
    offsetX: Dp,
    shadowSpec: ShadowSpec,
): Modifier = this.drawWithCache {
    val shadowColor = color.toArgb()
    val transparent = color.copy(alpha = 0f).toArgb()
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()
    frameworkPaint.color = transparent
    frameworkPaint.setShadowLayer(
        blurRadius,
        offsetX.toPx(),
        offsetY.toPx(),
        shadowColor,
    )
    val shape = shadowSpec.borderRadius.toRoundedCornerShape()
    val path = Path()
    // Each corner of the clip path is resolved to pixels against the current size, so
    // percent-based corners scale with the component.
    path.addRoundRect(
        RoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            topLeftCornerRadius = CornerRadius(shape.topStart.toPx(size, this)),
            topRightCornerRadius = CornerRadius(shape.topEnd.toPx(size, this)),
            bottomRightCornerRadius = CornerRadius(shape.bottomEnd.toPx(size, this)),
            bottomLeftCornerRadius = CornerRadius(shape.bottomStart.toPx(size, this)),
        )
    )
    onDrawBehind {
        // Only the shadow outside the shape is drawn
        clipPath(path, ClipOp.Difference) {
            drawIntoCanvas { canvas ->
                canvas.drawOutline(shape.createOutline(size, layoutDirection, this), paint)
            }
        }
    }
}

/**
 * Draws the shadow described by [shadowSpec].
 *
 * On API 27 and below the platform elevation shadow is used instead, with the style's offsetY as elevation.
 */
fun Modifier.applyShadow(shadowSpec: ShadowSpec): Modifier {
    // The fallback only uses offsetY, as elevation, so the style's offsetX, blurRadius and color
    // are not applied; for example, an offsetY of 4.dp becomes a 4.dp elevation.
    return if (Build.VERSION.SDK_INT <= 27) {
        shadow(
            elevation = shadowSpec.shadowStyle.offsetY,
            shape = shadowSpec.cornerShape(),
        )
    } else {
        when (shadowSpec) {
            is ShadowSpec.Circle -> {
                with(shadowSpec.shadowStyle) {
                    circleShadow(
                        color = color,
                        blurRadius = blurRadius,
                        offsetY = offsetY,
                        offsetX = offsetX
                    )
                }
            }

            is ShadowSpec.Rect -> {
                with(shadowSpec.shadowStyle) {
                    rectShadow(
                        color = color,
                        blurRadius = blurRadius,
                        offsetY = offsetY,
                        offsetX = offsetX,
                        shadowSpec = shadowSpec
                    )
                }
            }
        }
    }
}

/**
 * Animates the shadow between the style of [shadowSpec] and [pressedShadowStyle] while [interactionSource] is pressed.
 */
fun Modifier.animatePressedShadow(
    shadowSpec: ShadowSpec,
    pressedShadowStyle: AlrorixShadowStyle,
    interactionSource: MutableInteractionSource,
    animation: MotionToken,
): Modifier = this.composed {
    // composed gives every element that uses this modifier its own press state and animations.
    val isPressed = interactionSource.collectIsPressedAsState()
    val shadowStyle = if (isPressed.value) pressedShadowStyle else shadowSpec.shadowStyle
    // offsetY is animated before the SDK check because both branches need it: as the elevation on
    // old platforms and as the vertical offset otherwise.
    val animatedOffsetY = animateDpAsState(
        targetValue = shadowStyle.offsetY,
        animationSpec = animationSpec(animation),
        label = "ComponentShadowPressedOffsetY"
    )

    // The SDK level does not change while the process runs, so the animate calls inside this
    // branch run in the same order on every recomposition.
    if (Build.VERSION.SDK_INT <= 27) {
        shadow(elevation = animatedOffsetY.value, shape = shadowSpec.cornerShape())
    } else {
        val animatedShadowColor = animateColorAsState(
            targetValue = shadowStyle.color,
            animationSpec = animationSpec(animation),
            label = "ComponentShadowPressedShadowColor"
        )
        val animatedBlurRadius = animateFloatAsState(
            targetValue = shadowStyle.blurRadius,
            animationSpec = animationSpec(animation),
            label = "ComponentShadowPressedBlurRadius"
        )
        val animatedOffsetX = animateDpAsState(
            targetValue = shadowStyle.offsetX,
            animationSpec = animationSpec(animation),
            label = "ComponentShadowPressedOffsetX"
        )

        // Each animation frame changes these values and recomposes, so the draw modifier is
        // rebuilt with that frame's color, blur and offsets.
        when (shadowSpec) {
            is ShadowSpec.Circle -> circleShadow(
                color = animatedShadowColor.value,
                blurRadius = animatedBlurRadius.value,
                offsetY = animatedOffsetY.value,
                offsetX = animatedOffsetX.value,
            )

            is ShadowSpec.Rect -> rectShadow(
                color = animatedShadowColor.value,
                blurRadius = animatedBlurRadius.value,
                offsetY = animatedOffsetY.value,
                offsetX = animatedOffsetX.value,
                shadowSpec = shadowSpec
            )
        }
    }
}
