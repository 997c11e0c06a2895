package app.ui.shadow2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Style class for a shadow.
 *
 * @param color Color of the shadow.
 * @param blurRadius Radius of the blur effect.
 * @param offsetY Y-offset for the shadow in density-independent pixels.
 * @param offsetX X-offset for the shadow in density-independent pixels.
 */
@Immutable
data class AlrorixShadowStyle(
    val color: Color,
    val blurRadius: Float,
    val offsetY: Dp,
    val offsetX: Dp
)
