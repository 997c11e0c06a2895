/*
 * Holds the objects a beginner-resume screen needs from Compose: the Android context, snackbar
 * host state, a coroutine scope, the lifecycle owner, the alert state and the lazy list scroll
 * state. It serves them through the SnackbarHostEnv and AlertEnvV1 contracts, and keeps the list
 * state as an extra field.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.core.env.SnackbarHostEnv
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1

/**
 * As a data class, two instances are equal when all six fields are equal, so rebuilding it from
 * the same remembered objects gives an equal value.
 */
@Stable
data class BeginnerResumeEnv(
  override val context: Context,
  override val snackbarHostState: SnackbarHostState,
  override val coroutineScope: CoroutineScope,
  override val lifecycleOwner: LifecycleOwner,
  override val alertState: AlertStateV1,
  val listState: LazyListState,
) : SnackbarHostEnv, AlertEnvV1 {

  /**
   * Prints all six fields under the prefix "Env" instead of the class name.
   */
  override fun toString(): String =
    "Env(context=" + context + ", snackbarHostState=" + snackbarHostState + ", coroutineScope=" + coroutineScope +
      ", lifecycleOwner=" + lifecycleOwner + ", alertState=" + alertState + ", listState=" + listState + ")"
}
