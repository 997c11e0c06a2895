package ru.hh.shared.core.ui.alrorix.core.models

/**
 * The state a component is in, as its colours see it (a text field's error shows as the invalid ones).
 */
enum class ComponentInteractionState {
    Default,
    Pressed,
    Hovered,
    HoveredPressed,
    Focused,
    Disabled,
    Invalid,
    InvalidHovered,
    InvalidFocused,
}
