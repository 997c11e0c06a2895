package ru.hh.applicant.feature.chat.chat_screen.presentation

import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

// Wraps the given composable content in the Alrorix theme.
internal val themedContentDecoration: @Composable (@Composable () -> Unit) -> Unit = { content ->
  AlrorixTheme {
    // Called inside the theme block so the content reads Alrorix theme values.
    content()
  }
}
