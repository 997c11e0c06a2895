/*
 * Bundles the Android context, the lifecycle owner, a composition-bound coroutine scope and newly
 * remembered bottom-sheet, snackbar and lazy-grid states into one value for resume screens. The
 * composable factory reads the context and lifecycle owner from composition locals, remembers each
 * state itself, and returns the data class. That class also meets the BottomSheetEnv and
 * SnackbarHostEnv contracts, so helpers written against those interfaces can take it.
 */
package app.resume.env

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
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix.core.env.BottomSheetEnv
import ru.hh.shared.core.ui.alrorix.core.env.SnackbarHostEnv

@Stable
data class ResumeCommonEnv(
    override val context: Context,
    override val coroutineScope: CoroutineScope,
    override val lifecycleOwner: LifecycleOwner,
    override val bottomSheetState: BottomSheetState,
    override val snackbarHostState: SnackbarHostState,
    val lazyGridState: LazyGridState,
) : BottomSheetEnv, SnackbarHostEnv

@Composable
fun rememberResumeCommonEnv(): ResumeCommonEnv {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // The sheet and snackbar states are created and owned here, not taken from an ancestor, so
    // each caller of this factory gets its own pair.
    val bottomSheetState = rememberBottomSheetState(skipHalfExpanded = false)
    val snackbarHostState = rememberSnackbarHostState()
    val lazyGridState = rememberLazyGridState()
    return ResumeCommonEnv(
        context = context,
        coroutineScope = coroutineScope,
        lifecycleOwner = lifecycleOwner,
        bottomSheetState = bottomSheetState,
        snackbarHostState = snackbarHostState,
        lazyGridState = lazyGridState,
    )
}
