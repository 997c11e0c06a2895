package animation

import androidx.compose.animation.core.TweenSpec
import motion.MotionToken

/**
 * A tween that lasts as long as this motion token.
 */
fun <T> MotionToken.toTweenSpec(): TweenSpec<T> = TweenSpec(durationMillis = durationMillis)
