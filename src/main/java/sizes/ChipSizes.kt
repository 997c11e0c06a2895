package sizes

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * The older design system's chip sizes.
 */
@Immutable
data class ChipSizes(
    val height: Dp,
    val closeSize: Dp,
    val divider: Dp,
    val period: Dp,
)
