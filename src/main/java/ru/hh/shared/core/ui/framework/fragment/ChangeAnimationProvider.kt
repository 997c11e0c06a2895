package ru.hh.shared.core.ui.framework.fragment

/**
 * A fragment that asks for its own animation when a navigator shows it; null keeps the default.
 */
interface ChangeAnimationProvider {
    fun getChangeAnimation(): ChangeAnimation?
}
