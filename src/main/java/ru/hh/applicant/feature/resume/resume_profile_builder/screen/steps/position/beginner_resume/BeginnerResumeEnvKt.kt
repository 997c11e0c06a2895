/*
 * Builds a BeginnerResumeEnv inside a composition, taking some parts from remember calls and
 * others from composition locals, so the env lives as long as that call site.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertStateV1
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState

@Composable
@Stable
fun rememberEnv(): BeginnerResumeEnv {
  // The remembered states keep their identity across recompositions, so the returned env stays
  // equal while the context and lifecycle owner do not change.
  val snackbarHostState = rememberSnackbarHostState()
  // The context and lifecycle owner are read from composition locals each time, so they follow
  // whatever the enclosing providers supply.
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  val coroutineScope = rememberCoroutineScope()
  val listState = rememberLazyListState()
  val alertState = rememberAlertStateV1()
  return BeginnerResumeEnv(
    context = context,
    snackbarHostState = snackbarHostState,
    coroutineScope = coroutineScope,
    lifecycleOwner = lifecycleOwner,
    alertState = alertState,
    listState = listState
  )
}
