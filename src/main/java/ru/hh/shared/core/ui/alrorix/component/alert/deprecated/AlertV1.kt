/*
 * An older alert built on AlertStateV1: while visible, it draws a scrim, the shared AlertLayout
 * and a snackbar host. Back is the only path here that hides it, through a coroutine because
 * hide() is suspend, and hide() then calls the state's onHidden. Taps on the scrim are taken and
 * dropped, and button clicks go only to the callbacks.
 */
package ru.hh.shared.core.ui.alrorix.component.alert.deprecated

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.internal.AlertLayout
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * An alert over a dimmed screen while [alertState] is visible, with its own snackbar host. Back
 * calls onBackPressed, or hides the alert when there is none; a state not cancelable takes back and keeps the alert.
 */
@Composable
fun AlertV1(
    spec: AlertSpec,
    modifier: Modifier = Modifier,
    onPrimaryButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
    onTertiaryButtonClick: () -> Unit = {},
    onBackPressed: (() -> Unit)? = null,
    alertState: AlertStateV1 = rememberAlertStateV1(),
    snackbarHostState: SnackbarHostState = rememberSnackbarHostState(),
) {
    // A hidden alert leaves composition, so its BackHandler is gone and back reaches other
    // handlers.
    if (!alertState.visible) return
    // Needed because hide() is a suspend function and the BackHandler callback is not.
    val scope = rememberCoroutineScope()
    BackHandler {
        // A non-cancelable state still consumes back, so the press neither hides the alert nor
        // reaches the screen below.
        if (!alertState.canBeCancelled) return@BackHandler
        // invoke() returns Unit, which is non-null, so the elvis branch runs only when
        // onBackPressed is null. When a callback is given, hiding is left to it.
        onBackPressed?.invoke() ?: scope.launch { alertState.hide() }
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = ScrimAlpha))
            // The scrim takes the taps that would reach the screen under it.
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            .testTag(AlertV1TestTag),
        contentAlignment = Alignment.Center,
    ) {
        // Unlike Alert, the alert body has no clickable of its own; taps on its empty areas end at
        // the scrim's empty handler.
        AlertLayout(
            alertSpec = spec,
            modifier = Modifier
                .padding(24.dp)
                .background(AlrorixTheme.colors.background.primary, RoundedCornerShape(24.dp)),
            secondaryButtonClick = onSecondaryButtonClick,
            primaryButtonClick = onPrimaryButtonClick,
            tertiaryButtonClick = onTertiaryButtonClick,
        )
        // Last in the Box, so snackbars are drawn above the alert.
        SnackbarHost(hostState = snackbarHostState)
    }
}

/**
 * Black at 0.5 alpha, the same as in Alert.
 */
private const val ScrimAlpha = 0.5f
private const val AlertV1TestTag = "alert"
