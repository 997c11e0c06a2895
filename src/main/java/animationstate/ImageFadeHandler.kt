package animationstate

import android.view.View
import actions.DelayedAction
import java.util.WeakHashMap

/**
 * The work each view has posted to finish its image fade, so that a new fade can take it back.
 */
class ImageFadeHandler {
    private val pending = WeakHashMap<View, DelayedAction>()

    fun attach(view: View, action: DelayedAction) {
        pending[view] = action
    }

    /** Takes back the work the view has posted, if it has not run yet. */
    fun cancel(view: View) {
        pending.remove(view)?.let(view::removeCallbacks)
    }

    fun clear(view: View) {
        pending.remove(view)
    }
}
