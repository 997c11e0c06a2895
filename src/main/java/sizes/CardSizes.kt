package sizes

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * The older design system's card sizes.
 */
@Immutable
data class CardSizes(
    val cornerRadius: Dp,
    val offsetY: Dp,
)
