package ru.hh.shared.core.ui.design_system.components.empty_state.model

import androidx.annotation.DrawableRes

/**
 * What an empty state shows: its picture, its title and the description under it.
 */
data class EmptyStateModel(
    @DrawableRes val image: Int,
    val title: String,
    val description: String,
)
