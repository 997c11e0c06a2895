package ru.hh.shared.core.ui.design_system.organisms.dialog.action

/**
 * An option of a choose dialog; [id] tells the caller which one was chosen.
 */
data class ChooseItem(
    val id: Any,
    val title: String,
    val subtitle: String? = null,
)
