package sizes

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * The older design system's toolbar sizes.
 */
@Immutable
data class ToolbarSizes(
    val height: Dp,
    val mainToolbarHeight: Dp,
    val iconSize: Dp,
    val mediumPadding: Dp,
    val smallPadding: Dp,
)
