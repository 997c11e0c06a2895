/*
 * Bundles the Android context, snackbar host state, coroutine scope, lifecycle owner and the
 * list's spec into one value that satisfies SnackbarHostEnv, so the vacancy screen can pass one
 * object around.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.component.lazy_list.LazyListSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.core.env.SnackbarHostEnv

/**
 * Stable lets Compose skip composables that take this env when an equal one is passed again, and
 * the data class compares all five properties for that equality.
 */
@Stable
internal data class NorleTecEnv(
  override val context: Context,
  override val snackbarHostState: SnackbarHostState,
  override val coroutineScope: CoroutineScope,
  override val lifecycleOwner: LifecycleOwner,
  val lazyColumnSpec: LazyListSpec.LazyColumnSpec,
) : SnackbarHostEnv
