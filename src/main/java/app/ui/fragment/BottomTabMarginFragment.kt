/*
 * Base fragment that, once its view is created, sets the root view's bottom margin to the bottom
 * tab margin dimension unless a subclass opts out.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.hh.applicant.core.ui.base.ErrorSnackFragment
import ru.hh.applicant.core.ui.base.R

@Deprecated(message = "Используйте [ru.hh.shared.core.ui.framework.fragment.BaseFragment] + BottomTabMarginPlugin")
abstract class BottomTabMarginFragment : ErrorSnackFragment {
    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Overwrites all four margins, zeroing left, top and right; a view whose layout params
        // carry no margins is left unchanged.
        if (!shouldSkipBottomMargin()) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.bottom_tab_margin)
            )
        }
    }

    /**
     * Subclasses return true to keep the root view's margins untouched.
     */
    protected open fun shouldSkipBottomMargin(): Boolean = false
}
