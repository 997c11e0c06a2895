/*
 * Holds the default spacing for button stacks, a fixed 12 dp.
 */
package app.buttonstack

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
internal data object ButtonStackDefaults {

    val spacing : Dp = 12.dp
}
