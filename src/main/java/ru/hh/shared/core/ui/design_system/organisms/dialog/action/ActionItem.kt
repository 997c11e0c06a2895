package ru.hh.shared.core.ui.design_system.organisms.dialog.action

/**
 * A row of an action dialog: an icon and a title; [id] tells the caller which row was chosen.
 */
data class ActionItem(
    val id: Any,
    val iconRes: Int,
    val title: String,
)
