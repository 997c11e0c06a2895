package ru.hh.shared.core.ui.alrorix.component.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * The snackbar a host shows now. Snackbars queue: each waits until the one before it has gone.
 */
@Stable
class SnackbarHostState {

    private val mutex = Mutex()

    private var dismissal: CancellableContinuation<Unit>? = null

    private var actionClicked = false

    var currentSnackbar: SnackbarAppearance? by mutableStateOf(null)
        private set

    private val eventFlow = MutableSharedFlow<SnackbarEvent>(extraBufferCapacity = 1)

    /**
     * The taps on the snackbars' actions and the snackbars gone without one, as they happen.
     */
    val events: SharedFlow<SnackbarEvent> = eventFlow.asSharedFlow()

    /**
     * Shows the snackbar and returns once it has gone: after its duration or on [dismiss] (told as
     * [SnackbarEvent.Dismiss] unless its action was tapped).
     */
    suspend fun showSnackbar(appearance: SnackbarAppearance) {
        mutex.withLock {
            try {
                actionClicked = false
                currentSnackbar = appearance
                withTimeoutOrNull(appearance.duration.millis) {
                    suspendCancellableCoroutine<Unit> { dismissal = it }
                }
            } finally {
                dismissal = null
                currentSnackbar = null
                if (!actionClicked) eventFlow.tryEmit(SnackbarEvent.Dismiss(appearance.payload))
            }
        }
    }

    /**
     * Hides the snackbar shown now, if any.
     */
    fun dismiss() {
        dismissal?.takeIf { it.isActive }?.resume(Unit)
    }

    /**
     * Tells the tap on the current snackbar's [action] and hides the snackbar.
     */
    fun onActionClick(action: SnackbarAction) {
        actionClicked = true
        eventFlow.tryEmit(SnackbarEvent.ActionClick(action.payload))
        dismiss()
    }
}

@Composable
fun rememberSnackbarHostState(): SnackbarHostState = remember { SnackbarHostState() }

/**
 * The host of the screen around, for content that shows snackbars without being handed one.
 */
val LocalSnackbarHostState = staticCompositionLocalOf { SnackbarHostState() }
