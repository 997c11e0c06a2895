/*
 * Bundles the Android context, a coroutine scope, the lifecycle owner, bottom sheet and snackbar
 * states and a lazy grid state into one value that resume list UI code shares through the
 * BottomSheetEnv and SnackbarHostEnv interfaces. rememberResumeListCommonEnv reads the composition
 * locals, remembers each state object and builds the environment from them. scrollToItem then
 * drives the grid through the shared coroutine scope.
 */
package ru.hh.applicant.feature.resume.list

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix.core.env.BottomSheetEnv
import ru.hh.shared.core.ui.alrorix.core.env.SnackbarHostEnv

/**
 * Marked stable so Compose can skip recomposing consumers when an equal instance arrives; data
 * class equality compares all six fields.
 */
@Stable
data class ResumeListCommonEnv(
    override val context: Context,
    override val coroutineScope: CoroutineScope,
    override val lifecycleOwner: LifecycleOwner,
    override val bottomSheetState: BottomSheetState,
    override val snackbarHostState: SnackbarHostState,
    val lazyGridState: LazyGridState,
) : BottomSheetEnv, SnackbarHostEnv {
    /**
     * Returns at once because the grid scroll calls suspend and run in a launched coroutine. When
     * the env comes from rememberResumeListCommonEnv, that coroutine is cancelled once the
     * composition leaves.
     */
    fun scrollToItem(index: Int, animate: Boolean) {
        coroutineScope.launch {
            if (animate) {
                lazyGridState.animateScrollToItem(index)
            } else {
                lazyGridState.scrollToItem(index)
            }
        }
    }
}

@Composable
fun rememberResumeListCommonEnv(): ResumeListCommonEnv {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val bottomSheetState = rememberBottomSheetState(skipHalfExpanded = false)
    val snackbarHostState = rememberSnackbarHostState()
    val lazyGridState = rememberLazyGridState()
    // A fresh instance is built on every recomposition, but its fields are remembered objects, so
    // successive instances compare equal.
    return ResumeListCommonEnv(
        context = context,
        coroutineScope = scope,
        lifecycleOwner = lifecycleOwner,
        bottomSheetState = bottomSheetState,
        snackbarHostState = snackbarHostState,
        lazyGridState = lazyGridState
    )
}
