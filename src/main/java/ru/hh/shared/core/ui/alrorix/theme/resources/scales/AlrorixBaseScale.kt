package ru.hh.shared.core.ui.alrorix.theme.resources.scales

/**
 * How much a component is scaled: at rest, and while it is pressed.
 */
enum class AlrorixBaseScale(val value: Float) {
    SemanticDefault(1f),
    SemanticPressed(0.96f),
}
