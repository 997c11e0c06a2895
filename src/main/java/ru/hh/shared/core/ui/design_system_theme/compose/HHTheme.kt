package ru.hh.shared.core.ui.design_system_theme.compose

import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

/**
 * The design system's theme: its colours and text styles ([core.appColors], [core.appTypography]) come from the
 * app's Day or Night palette, as the system's night mode picks.
 */
@Composable
fun HHTheme(content: @Composable () -> Unit) {
    AlrorixTheme(content = content)
}
