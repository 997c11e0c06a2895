package ru.hh.shared.core.ui.framework.fragment

/**
 * A screen with an action of its own for a repeated tap on its tab, such as scrolling back to the top.
 */
interface DefaultEventPublisher {
    fun publishDefaultEvent()
}
