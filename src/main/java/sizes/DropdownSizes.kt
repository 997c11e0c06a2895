package sizes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * The older design system's dropdown sizes: its corners, paddings, elevation, radio buttons and width.
 */
@Immutable
data class DropdownSizes(
    val radius: Dp,
    val padding: Dp,
    val imageSize: Dp,
    val contentPadding: PaddingValues,
    val dropdownElevation: Dp,
    val radioBtnSize: Dp,
    val paddingStart: Dp,
    val dropdownWidth: Dp,
)
