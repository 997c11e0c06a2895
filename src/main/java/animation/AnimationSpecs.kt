package animation

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import motion.MotionToken

/**
 * The animation specs that components build from the theme's motion tokens.
 */
object AnimationSpecs {

    /** A tween as long as [token] says. */
    fun <T> getTweenSpec(token: MotionToken): TweenSpec<T> = tween(durationMillis = token.durationMillis)

    /** A colour change over the token's duration. */
    fun colorSpec(token: MotionToken): TweenSpec<Color> = getTweenSpec(token)
}
