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

    /** Brings the view's running transition to its end at once, and forgets it. */
    fun cancel(view: ImageView) {
        transitions.remove(view)?.startTransition(0)
    }

    fun clear(view: ImageView) {
        transitions.remove(view)
    }
}
