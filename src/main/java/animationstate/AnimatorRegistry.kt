package animationstate

import android.animation.ValueAnimator

/**
 * The running animators by name, so that a new animation under a name stops the one before it.
 * Animators without a name are not kept.
 */
class AnimatorRegistry {
    private val animators = mutableMapOf<String, ValueAnimator>()

    fun register(name: String?, animator: ValueAnimator) {
        if (name != null) animators[name] = animator
    }

    /** Stops the animator kept under [name], if any, and forgets it. */
    fun clear(name: String?) {
        animators.remove(name ?: return)?.cancel()
    }

    /** Forgets the animator kept under [name], once it has ended. */
    fun remove(name: String?) {
        animators.remove(name ?: return)
    }
}
