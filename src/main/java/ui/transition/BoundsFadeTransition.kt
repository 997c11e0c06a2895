/*
 * Runs a bounds change and a fade-in together, both taking the set's 600 ms; the fade waits 400
 * ms, so it ends at 1000 ms.
 */
package ui.transition

import android.view.animation.AnticipateOvershootInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

class BoundsFadeTransition: TransitionSet() {

    init {
        init()
    }

    private fun init() {
        duration = 600
        addTransition(ChangeBounds().apply {
            interpolator = AnticipateOvershootInterpolator()
        })
        addTransition(Fade(Fade.IN).apply {
            startDelay = 400
        })
    }

    companion object

}
