package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * An animator listener that only needs to know when the animation ends (or is cancelled, which
 * ends it too).
 */
abstract class AnimatorEndListener : AnimatorListenerAdapter() {
    abstract override fun onAnimationEnd(animation: Animator)
}
