package ru.hh.shared.core.ui.alrorix.core.models

/**
 * The state a component is in, as its colours see it.
 */
enum class ComponentInteractionState {
    Default,
    Pressed,
    Hovered,
    HoveredPressed,
    Focused,
    Disabled,
}
