package ru.hh.shared.core.ui.design_system.buttons.base

/**
 * Called when a design-system button is clicked.
 */
fun interface OnButtonClickListener {
    fun onClick()
}
