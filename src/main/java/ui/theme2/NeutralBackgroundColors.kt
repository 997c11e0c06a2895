package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The neutral background colours (BackgroundColorTokens.neutral).
 */
@Immutable
data class NeutralBackgroundColors(val primary: Color)
