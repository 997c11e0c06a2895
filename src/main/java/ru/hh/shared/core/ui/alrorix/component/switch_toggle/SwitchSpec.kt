package ru.hh.shared.core.ui.alrorix.component.switch_toggle

/**
 * What a switch shows: on or off.
 */
data class SwitchSpec(
    val isEnabled: Boolean,
)
