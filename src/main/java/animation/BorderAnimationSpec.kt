package animation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

/**
 * A border whose colour and width a component animates between its interaction states.
 */
@Immutable
class BorderAnimationSpec(
    val colorKey: String,
    val widthKey: String,
    val shape: Shape,
    val colorResolver: (ComponentInteractionState) -> Color,
    val widthResolver: (ComponentInteractionState) -> Dp,
)
