package ru.hh.shared.core.ui.alrorix.core.styles.border

/**
 * Border styles of components; Phantom is a border that is there but not seen.
 */
enum class ComponentBorderStyle {
    Neutral, Phantom, Overlay,
    Positive, Negative, Warning, Accent, Special, Dreamy, Lovely, Vivid,
}
