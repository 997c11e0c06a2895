package ru.hh.shared.core.ui.alrorix.component.input.spec

/**
 * When an input shows its clear button: always, never, while it holds text, or while it holds
 * text and has focus.
 */
enum class InputClearButtonVisibilityType {
    Always,
    Never,
    VisibleIfNotBlank,
    VisibleOnFocus,
}
