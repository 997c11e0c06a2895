/*
 * Runs view animations and keeps their state: color animators sit in a name-keyed registry that
 * drops each one when it ends. Image swaps crossfade from the current drawable to a resource over
 * 500 ms, then the plain resource is set. Per-view helpers hold the running transition and its
 * delayed reset, so a new swap on the same view cancels both first.
 */
package ui.animation

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.AnimRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import listeners.AnimatorEndListener
import animationstate.AnimatorRegistry
import animationstate.ImageFadeHandler
import animationstate.ImageTransitionHelper
import animationstate.ViewStateHelper
import actions.DelayedAction

object UiAnimator {
    private val imageCrossfadeHandler = ImageFadeHandler()
    private val imageTransitionHelper = ImageTransitionHelper()
    private val viewStateHelper = ViewStateHelper()
    private val animatorRegistry = AnimatorRegistry()

    private class RegistryClearingListener(private val name: String?) : AnimatorEndListener() {
        override fun onAnimationEnd(animation: Animator) {
            animatorRegistry.remove(name)
        }
    }

    /**
     * The name's earlier entry is cleared before the new animator is stored. animateColor calls
     * this before start(), so the animator is in the registry for its whole run.
     */
    fun registerAnimator(animator: ValueAnimator, name: String?) {
        animatorRegistry.apply {
            clear(name)
            register(name, animator)
        }
        animator.addListener(RegistryClearingListener(name))
    }

    fun animateColor(
        colorFrom: Int,
        colorTo: Int,
        listener: ValueAnimator.AnimatorUpdateListener,
        name: String?,
        duration: Long?,
    ) {
        ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            // A null duration leaves the ValueAnimator default in place.
            duration?.let { this.duration = it }
            addUpdateListener(listener)
            registerAnimator(this, name)
            start()
        }
    }

    /**
     * A null view is ignored. With no current drawable, or a target that cannot be loaded, the
     * resource is set at once with no crossfade.
     */
    fun crossfadeImage(view: ImageView?, @DrawableRes drawableId: Int) {
        if (view == null) return
        imageCrossfadeHandler.cancel(view)
        imageTransitionHelper.cancel(view)

        val fromDrawable = view.drawable
        val transition = createTransition(fromDrawable, drawableId, view.context)

        if (transition != null) {
            imageTransitionHelper.attach(view, transition)
            view.setImageDrawable(transition)
            transition.startTransition(500)

            // The reset runs when the 500 ms transition ends and replaces the TransitionDrawable
            // with the plain resource. It is attached to the view so a later call can cancel it.
            val delayedAction = DelayedAction { resetImage(view, drawableId) }
            imageCrossfadeHandler.attach(view, delayedAction)
            view.postDelayed(delayedAction, 500L)
        } else {
            view.setImageResource(drawableId)
        }
    }

    /**
     * Leaves the view on the target resource and detaches both per-view records.
     */
    private fun resetImage(view: ImageView, @DrawableRes drawableId: Int) {
        view.setImageResource(drawableId)
        imageCrossfadeHandler.clear(view)
        imageTransitionHelper.clear(view)
    }

    private fun createTransition(
        fromDrawable: Drawable?,
        @DrawableRes toDrawableId: Int,
        context: Context,
    ): TransitionDrawable? {
        if (fromDrawable == null) return null

        val drawables = arrayOf(
            fromDrawable,
            ContextCompat.getDrawable(context, toDrawableId)
        )

        // The array holds the current drawable first and the target second; a null target gives no
        // transition.
        return if (drawables[1] != null) TransitionDrawable(drawables) else null
    }

    /**
     * Plays an XML view animation directly; neither the registry nor the per-view helpers track
     * it.
     */
    fun startAnimation(@AnimRes animationRes: Int, view: View) {
        val animation = AnimationUtils.loadAnimation(view.context, animationRes)
        view.startAnimation(animation)
    }
}
