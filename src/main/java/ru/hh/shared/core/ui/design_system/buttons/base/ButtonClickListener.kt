package ru.hh.shared.core.ui.design_system.buttons.base

/**
 * Gets the data of the button that was clicked.
 */
fun interface ButtonClickListener<T> {

    fun onClick(data: T)
}
