package ru.hh.shared.core.ui.design_system.organisms.zero_state

import androidx.annotation.DrawableRes

/**
 * The design system's zero state: what a screen shows in place of its content when it has none (a failure, nothing
 * found), told by its [Params].
 */
object ZeroStateView {

    /** The zero state's [icon], [title] and [description], and the texts of its primary and secondary actions. */
    data class Params(
        val title: String,
        val description: String? = null,
        @DrawableRes val icon: Int? = null,
        val primaryActionText: String? = null,
        val secondaryActionText: String? = null,
    )
}
