/*
 * Bundles the context, composition scope, lifecycle owner and UI states a profile screen needs
 * into one object that implements the bottom-sheet, snackbar and alert environment interfaces, so
 * code expecting any of those can take it directly.
 */
package ru.hh.applicant.feature.profile.presentation

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.core.env.BottomSheetEnv
import ru.hh.shared.core.ui.alrorix.core.env.SnackbarHostEnv
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1

@Stable
class ProfileCommonEnv(
    override val context: Context,
    override val coroutineScope: CoroutineScope,
    override val lifecycleOwner: LifecycleOwner,
    override val bottomSheetState: BottomSheetState,
    override val snackbarHostState: SnackbarHostState,
    override val alertState: AlertStateV1,
    val scrollState: ScrollState,
    val lazyListState: LazyListState
) : BottomSheetEnv, SnackbarHostEnv, AlertEnvV1
