/*
 * Supplies a StandardEnv built from the current composition's context and lifecycle owner and a
 * coroutine scope tied to the caller's place in composition.
 */
package ru.hh.shared.core.ui.alrorix.core.env.default_env

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.core.env.StandardEnv

@Stable
data class DefaultEnv(
  override val context: Context,
  override val coroutineScope: CoroutineScope,
  override val lifecycleOwner: LifecycleOwner,
) : StandardEnv

@Composable
@Stable
fun rememberDefaultEnv(): DefaultEnv {
  val context = LocalContext.current
  // This scope is cancelled when the calling composable leaves composition, dropping any
  // runWhenResumed action still waiting.
  val coroutineScope = rememberCoroutineScope()
  val lifecycleOwner = LocalLifecycleOwner.current
  // A new object on each recomposition, equal by data-class equality while the three inputs stay
  // the same.
  return DefaultEnv(context = context, coroutineScope = coroutineScope, lifecycleOwner = lifecycleOwner)
}
