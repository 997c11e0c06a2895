/*
 * Pairs an alert state with a coroutine scope as an AlertEnv, and builds one inside composition so
 * that both pieces survive recomposition.
 */
package ru.hh.shared.core.ui.alrorix.core.env.default_env

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.component.alert.AlertState
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.alrorix.core.env.AlertEnv

@Immutable
class DefaultAlertEnv(
  override val alertState: AlertState,
  override val coroutineScope: CoroutineScope,
) : AlertEnv

/**
 * An alert env whose state sends back presses and taps outside to [onDismissRequest].
 */
@Composable
fun rememberDefaultAlertEnv(onDismissRequest: (BottomSheetEvent) -> Unit = {}): AlertEnv {
  val alertState = rememberAlertState(onDismissRequest = onDismissRequest)
  val coroutineScope = rememberCoroutineScope()
  // Keyed on both values, so callers get the same env instance across recompositions and a new one
  // only when the alert state or scope object changes.
  return remember(alertState, coroutineScope) { DefaultAlertEnv(alertState, coroutineScope) }
}
