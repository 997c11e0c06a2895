package animationstate

import android.widget.ImageView
import android.graphics.drawable.TransitionDrawable
import java.util.WeakHashMap

/**
 * The image transition each view is running, so that a new one starts from where it ended.
 */
class ImageTransitionHelper {
    private val transitions = WeakHashMap<ImageView, TransitionDrawable>()

    fun attach(view: ImageView, transition: TransitionDrawable) {
        transitions[view] = transition
    }

    /** Ends the view's running transition at once: the view shows the image it was fading to. */
    fun cancel(view: ImageView) {
        transitions.remove(view)?.let { view.setImageDrawable(it.getDrawable(it.numberOfLayers - 1)) }
    }

    fun clear(view: ImageView) {
        transitions.remove(view)
    }
}
