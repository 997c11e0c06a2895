/*
 * Gathers the context, lifecycle owner and bottom sheet state from composition locals, plus a
 * remembered coroutine scope, into one BottomSheetEnv value for bottom sheet content.
 */
package ru.hh.shared.core.ui.alrorix.core.env.default_env

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.platform.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.core.env.BottomSheetEnv

@Immutable
data class DefaultBottomSheetEnv(
  override val context: Context,
  override val coroutineScope: CoroutineScope,
  override val lifecycleOwner: LifecycleOwner,
  override val bottomSheetState: BottomSheetState
) : BottomSheetEnv

@Composable
@Stable
fun rememberDefaultBottomSheetEnv(): BottomSheetEnv {
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  val coroutineScope = rememberCoroutineScope()
  // Read from the nearest enclosing provider of this local, so the env targets the bottom sheet
  // that hosts this composable.
  val bottomSheetState = LocalBottomSheetState.current
  // Not remembered, so each recomposition builds a new object, equal to the last while the four
  // inputs are unchanged.
  return DefaultBottomSheetEnv(
    context = context,
    coroutineScope = coroutineScope,
    lifecycleOwner = lifecycleOwner,
    bottomSheetState = bottomSheetState
  )
}
