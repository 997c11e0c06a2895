/*
 * Bundles the Android context, coroutine scope, lifecycle owner, bottom sheet state and snackbar
 * state into one object, so that a single value serves as both a BottomSheetEnv and a
 * SnackbarHostEnv.
 */
package ru.hh.applicant.feature.negotiation.screen.negotiation_bottom_sheet.presentation_alrorix.ui.compose

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.core.env.BottomSheetEnv
import ru.hh.shared.core.ui.alrorix.core.env.SnackbarHostEnv

@Stable
class BottomSheetSnackbarEnv(
  override val context: Context,
  override val coroutineScope: CoroutineScope,
  override val lifecycleOwner: LifecycleOwner,
  override val bottomSheetState: BottomSheetState,
  override val snackbarHostState: SnackbarHostState,
) : BottomSheetEnv, SnackbarHostEnv
