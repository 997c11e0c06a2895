package sizes

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * The older design system's avatar sizes.
 */
@Immutable
data class AvatarSizes(
    val borderWidth: Dp,
)
