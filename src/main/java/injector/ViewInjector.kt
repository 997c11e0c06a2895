package injector

import android.view.View
import viewstate.applyDisableState

/**
 * Hands a cell's state to the view that hosts it.
 */
object ViewInjector {

    /**
     * The host [view] is dimmed while its cell is disabled.
     */
    fun inject(view: View, isDisabled: Boolean) {
        view.applyDisableState(isDisabled)
    }
}
