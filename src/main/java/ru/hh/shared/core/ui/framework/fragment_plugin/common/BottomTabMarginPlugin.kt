/*
 * Plugin that gives the fragment's root view a bottom margin the size of bottom_tab_margin.
 */
package ru.hh.shared.core.ui.framework.fragment_plugin.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import plugin.FragmentPlugin
import ru.hh.applicant.core.ui.base.R

/**
 * Keeps the fragment's content above the bottom tabs.
 */
class BottomTabMarginPlugin : FragmentPlugin {
    /**
     * Left, top and right margins are set to zero, replacing the layout's. Views whose params hold
     * no margins are left as they are.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            0,
            0,
            0,
            view.resources.getDimensionPixelSize(R.dimen.bottom_tab_margin)
        )
    }
}
