package sizes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * The older design system's button, text field and spinner sizes, with their paddings.
 */
@Immutable
data class ButtonSizes(
    val button: Dp,
    val textField: Dp,
    val spinner: Dp,
    val padding: Dp,
    val divider: Dp,
    val contentPadding: PaddingValues,
    val contentPaddingSpinner: PaddingValues,
    val contentPaddingTextField: PaddingValues,
    val closeBtnSize: PaddingValues,
    val closeBtnPaddings: PaddingValues,
)
