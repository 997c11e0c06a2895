/*
 * Supplies one fixed negative size offset, minus 24 dp.
 */
package card.highlight

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CardHighlightOffsets {
    val size: Dp get() = (-24).dp
}
