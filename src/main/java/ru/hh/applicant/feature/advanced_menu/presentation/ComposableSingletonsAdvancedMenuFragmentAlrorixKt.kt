package ru.hh.applicant.feature.advanced_menu.presentation

import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

/**
 * One shared lambda instance held by the object, reused by every caller.
 */
internal object ComposableSingletonsAdvancedMenuFragmentAlrorixKt {
  // Wraps the given content in the Alrorix theme
  val themedContentLambda: @Composable (@Composable () -> Unit) -> Unit = { content ->
    AlrorixTheme {
      content()
    }
  }
}
