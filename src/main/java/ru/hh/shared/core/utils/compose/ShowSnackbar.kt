/*
 * Shows the snackbar without blocking the caller by launching in the receiver scope, so the screen
 * goes on while the message is up.
 */
package ru.hh.shared.core.utils.compose

import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the message in [snackbarHostState]; a tap on the action runs [onActionButtonClick].
 */
fun CoroutineScope.showSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
    actionMessage: String? = null,
    onActionButtonClick: (() -> Unit)? = null,
) {
    // Each call starts its own coroutine, because the host's showSnackbar suspends until the
    // snackbar goes away.
    launch {
        val result = snackbarHostState.showSnackbar(message = message, actionLabel = actionMessage)
        // A timeout or a swipe gives Dismissed, so nothing runs then; a null callback is skipped.
        if (result == SnackbarResult.ActionPerformed) onActionButtonClick?.invoke()
    }
}
