package ru.hh.shared.core.ui.alrorix.core.styles.shadow

/**
 * Shadow depth of a component, from none (Level0) to the deepest (Level3).
 */
enum class ComponentShadowStyle {
    Level0, Level1, Level2, Level3
}
