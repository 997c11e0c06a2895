package animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Immutable

/**
 * How a component scales while pressed (pressedScale, reached with pressedSpec) and back at rest (defaultScale,
 * reached with releasedSpec).
 */
@Immutable
class ScaleSpec(
    val key: String,
    val pressedScale: Float,
    val defaultScale: Float,
    val pressedSpec: FiniteAnimationSpec<Float>,
    val releasedSpec: FiniteAnimationSpec<Float>,
)
