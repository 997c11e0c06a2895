package ru.hh.applicant.feature.career.alrorix.presentation.main

import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

/**
 * Wraps a screen's composable content in AlrorixTheme so it renders under that theme.
 */
val mainScreenContent: @Composable (content: @Composable () -> Unit) -> Unit = {
        content ->
    AlrorixTheme(
        content = { content() }
    )
}
