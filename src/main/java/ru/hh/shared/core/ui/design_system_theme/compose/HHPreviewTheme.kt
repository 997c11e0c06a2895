package ru.hh.shared.core.ui.design_system_theme.compose

import androidx.compose.runtime.Composable

/**
 * The design system's theme for a preview of a screen's part, as [HHTheme] gives it to the app.
 */
@Composable
fun HHPreviewTheme(content: @Composable () -> Unit) {
    HHTheme(content = content)
}
