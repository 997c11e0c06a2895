package ru.hh.shared.core.ui.design_system.theme_storage.model

/**
 * The app's colour theme.
 */
enum class AppTheme {
    LIGHT,
    DARK,
}
