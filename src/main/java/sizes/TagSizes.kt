package sizes

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * The older design system's tag sizes: its border, icon padding, divider and padding.
 */
@Immutable
data class TagSizes(
    val borderWidth: Dp,
    val startIconPadding: Dp,
    val divider: Dp,
    val padding: Dp,
)
