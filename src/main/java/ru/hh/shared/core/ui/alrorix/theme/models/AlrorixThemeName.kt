package ru.hh.shared.core.ui.alrorix.theme.models

/**
 * The Alrorix themes: Day is light, Night is dark.
 */
enum class AlrorixThemeName {
    Day, Night
}
