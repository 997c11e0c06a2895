package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The sizes of the design system's placeholder: its picture never gets lower than [imageMinHeight], and on a wide
 * screen the placeholder is at most [maxWidth] wide.
 */
object PlaceholderDimens {
    val imageMinHeight: Dp = 80.dp
    val maxWidth: Dp = 480.dp
}
