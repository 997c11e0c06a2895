package animation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

/**
 * A colour that a component animates between its interaction states, drawn in shape; key labels
 * the animation.
 */
@Immutable
open class AnimatedColorSpec(
    val key: String,
    val shape: Shape,
    val stateColorResolver: (ComponentInteractionState) -> Color,
) {

    /** The colour filling the whole shape, as a cell's background; tag labels the animation. */
    @Immutable
    class FillShape(tag: String, shape: Shape, colors: (ComponentInteractionState) -> Color) : AnimatedColorSpec(tag, shape, colors)
}
