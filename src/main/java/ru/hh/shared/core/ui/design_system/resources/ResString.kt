package ru.hh.shared.core.ui.design_system.resources

import androidx.annotation.StringRes

/**
 * A text for a component: a string resource, or a text already made.
 */
sealed class ResString {

    data class Resource(@StringRes val resId: Int) : ResString()

    data class Text(val text: String) : ResString()
}
