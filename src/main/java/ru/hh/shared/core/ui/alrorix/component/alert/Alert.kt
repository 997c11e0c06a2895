/*
 * Draws an alert while AlertState says it is visible: a full-screen scrim holding the AlertLayout
 * built from the AlertSpec, plus a snackbar host. Back and taps on the scrim only call
 * alertState.requestDismiss with a reason; they never change visibility. The alert therefore stays
 * until whoever handles the request calls hide(). Button clicks go straight to the three callbacks
 * and do not hide the alert either.
 */
package ru.hh.shared.core.ui.alrorix.component.alert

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.alert.internal.AlertLayout
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * An alert over a dimmed screen while [alertState] is visible, with its own snackbar host. Back and
 * a tap on the dimmed area go to the state's dismiss request.
 */
@Composable
fun Alert(
    spec: AlertSpec,
    modifier: Modifier = Modifier,
    onPrimaryButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
    onTertiaryButtonClick: () -> Unit = {},
    alertState: AlertState = rememberAlertState(),
    snackbarHostState: SnackbarHostState = rememberSnackbarHostState(),
) {
    // Returning early takes the BackHandler and the scrim out of composition. While hidden, back
    // goes to other handlers and the screen underneath gets its taps.
    if (!alertState.isVisible) return
    // Registered only while visible, and each press is reported as BackButtonPressed.
    BackHandler { alertState.requestDismiss(BottomSheetEvent.BackButtonPressed) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = SCRIM_ALPHA))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                // Fires for taps on the scrim around the alert; the inner clickable keeps taps on
                // the alert body from reaching here.
                alertState.requestDismiss(BottomSheetEvent.TappedOutside)
            }
            .testTag(ALERT_TEST_TAG),
        contentAlignment = Alignment.Center,
    ) {
        // The 24dp padding comes before the background, so the rounded card sits 24dp in from the
        // scrim's edges.
        AlertLayout(
            alertSpec = spec,
            modifier = Modifier
                .padding(24.dp)
                .background(AlrorixTheme.colors.background.primary, RoundedCornerShape(24.dp))
                // Taps on the alert itself stay there.
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
            secondaryButtonClick = onSecondaryButtonClick,
            primaryButtonClick = onPrimaryButtonClick,
            tertiaryButtonClick = onTertiaryButtonClick,
        )
        // Placed after the alert in the Box, so snackbars are drawn over it.
        SnackbarHost(hostState = snackbarHostState)
    }
}

/**
 * Black at 0.5 alpha: the screen underneath stays half visible.
 */
private const val SCRIM_ALPHA = 0.5f
/**
 * The same string AlertV1 uses as its tag.
 */
private const val ALERT_TEST_TAG = "alert"
