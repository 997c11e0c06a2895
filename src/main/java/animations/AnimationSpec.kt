package animations

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import motion.MotionToken

/**
 * The animation that a motion token stands for: a tween of its duration.
 */
fun <T> animationSpec(token: MotionToken): FiniteAnimationSpec<T> =
    tween(durationMillis = token.durationMillis, easing = FastOutSlowInEasing)
