package motion

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

/**
 * An animation that lasts as long as the token says.
 */
fun <T> toAnimationSpec(token: MotionToken): FiniteAnimationSpec<T> = tween(durationMillis = token.durationMillis)
