package motion

import androidx.compose.runtime.Immutable

/**
 * The motion tokens of the theme: pressed for the reaction to a touch, normal for the way back.
 */
@Immutable
data class AlrorixMotionTokens(
    val pressed: MotionToken,
    val normal: MotionToken,
)
