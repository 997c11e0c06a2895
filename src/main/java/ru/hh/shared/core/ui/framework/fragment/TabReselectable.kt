package ru.hh.shared.core.ui.framework.fragment

/**
 * A tab's root fragment that reacts when its tab is chosen again while it is shown.
 */
interface TabReselectable {

    fun onTabReselected()
}
