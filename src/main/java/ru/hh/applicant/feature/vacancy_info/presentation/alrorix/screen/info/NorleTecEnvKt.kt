/*
 * Gathers what a screen needs from the current composition into one NorleTecEnv: snackbar state,
 * Android context, lifecycle owner, coroutine scope and lazy list configuration, each either
 * remembered or read from a composition local.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import ru.hh.shared.core.ui.alrorix.component.lazy_list.rememberLazyListConfig
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Returns a new NorleTecEnv on each recomposition, but the snackbar state, scope and list
 * config inside it are remembered.
 */
@Composable
@Stable
internal fun rememberEnv(): NorleTecEnv {
  val snackbarHostState = rememberSnackbarHostState()
  val context = LocalContext.current
  // Context and lifecycle owner are read from composition locals, not remembered, so they follow
  // whichever providers enclose this call.
  val lifecycleOwner = LocalLifecycleOwner.current
  // The scope is cancelled when this call leaves the composition, so work launched through the env
  // ends with the screen.
  val coroutineScope = rememberCoroutineScope()
  // Only bottom content padding is passed, Space20X from the base spacing scale.
  val lazyListConfig = rememberLazyListConfig(
    contentPadding = SpacingPaddingValues(bottom = AlrorixBaseSpacings.Space20X)
  )
  return NorleTecEnv(
    context = context,
    snackbarHostState = snackbarHostState,
    coroutineScope = coroutineScope,
    lifecycleOwner = lifecycleOwner,
    lazyColumnSpec = lazyListConfig,
  )
}
