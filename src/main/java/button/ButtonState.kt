package button

import androidx.compose.runtime.Immutable

/**
 * A button's text and whether it shows a spinner in its place.
 */
@Immutable
data class ButtonState(
    val buttonText: String,
    val loadingState: Boolean,
)
