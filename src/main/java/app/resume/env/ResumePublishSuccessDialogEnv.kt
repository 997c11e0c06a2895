/*
 * Gathers what the resume publish-success dialog's composables use: context, lifecycle owner,
 * coroutine scope, bottom-sheet and snackbar states, a list scroll state and the DI scope. Unlike
 * the common resume environment, this factory reads the sheet state, snackbar state and DI scope
 * from composition locals. As a result it uses the instances the enclosing composition provides
 * and does not create new ones.
 */
package app.resume.env

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.snackbar.LocalSnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.core.env.BottomSheetEnv
import ru.hh.shared.core.ui.alrorix.core.env.SnackbarHostEnv
import toothpick.Scope

@Stable
data class ResumePublishSuccessDialogEnv(
    override val context: Context,
    override val coroutineScope: CoroutineScope,
    override val lifecycleOwner: LifecycleOwner,
    override val bottomSheetState: BottomSheetState,
    override val snackbarHostState: SnackbarHostState,
    val lazyListState: LazyListState,
    val scope: Scope,
) : BottomSheetEnv, SnackbarHostEnv

@Composable
fun rememberEnvironment(): ResumePublishSuccessDialogEnv {
    val context = LocalContext.current
    val bottomSheetState = LocalBottomSheetState.current
    // Only the coroutine scope and the list state are created here, and that scope is cancelled
    // when this call leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val snackbarHostState = LocalSnackbarHostState.current
    val lazyListState = rememberLazyListState()
    // Because the scope is read from the composition, dependency lookups go through whichever
    // scope an ancestor provided.
    val scope = LocalDiScope.current
    return ResumePublishSuccessDialogEnv(
        context = context,
        coroutineScope = coroutineScope,
        lifecycleOwner = lifecycleOwner,
        bottomSheetState = bottomSheetState,
        snackbarHostState = snackbarHostState,
        lazyListState = lazyListState,
        scope = scope,
    )
}
