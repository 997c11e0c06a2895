package tooltip

import android.view.View

/**
 * Shows one of two views in the same place: the target (the content) or the secondary one (its
 * stub), hiding the other.
 */
class TooltipHelper private constructor(
    private var target: View?,
    private var secondary: View?,
) {

    fun showTarget() {
        secondary?.visibility = View.GONE
        target?.visibility = View.VISIBLE
    }

    fun showSecondary() {
        target?.visibility = View.GONE
        secondary?.visibility = View.VISIBLE
    }

    /** Lets go of the views; later calls do nothing. */
    fun dismiss() {
        target = null
        secondary = null
    }

    class Builder {
        private var target: View? = null
        private var secondary: View? = null

        fun target(view: View) = apply { target = view }

        fun secondary(view: View) = apply { secondary = view }

        fun build() = TooltipHelper(target, secondary)
    }
}
