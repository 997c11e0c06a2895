/*
 * Shows an Alert and optionally reports its analytics. An AlertAnalytics object is built from the
 * given params, or none for AlertAnalyticsParams.None. The screen-shown event is sent while the
 * alert state is visible, and each button click is reported with the button's label before the
 * caller's callback runs.
 */
package ru.hh.shared.core.ui.alrorix_integration.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.hh.shared.core.modo.ScreenShownAnalytics
import ru.hh.shared.core.ui.alrorix.component.alert.Alert
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.AlertState
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix_integration.alert.analytics.AlertAnalytics
import ru.hh.shared.core.ui.alrorix_integration.alert.analytics.AlertAnalyticsParams

@Composable
fun AlrorixAlert(
    spec: AlertSpec,
    modifier: Modifier = Modifier,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
    onTertiaryButtonClick: (() -> Unit)? = null,
    alertState: AlertState = rememberAlertState(),
    analyticsParams: AlertAnalyticsParams = AlertAnalyticsParams.None,
    snackbarHostState: SnackbarHostState = rememberSnackbarHostState(),
) {
    // Keyed on analyticsParams, so the same AlertAnalytics instance survives recompositions and is
    // rebuilt only when the params change.
    val alertScreenAnalytics = remember(analyticsParams) {
        // Used as an expression with no else branch, so a new params subtype will not compile
        // until it is handled here.
        when (analyticsParams) {
            is AlertAnalyticsParams.None -> null
            is AlertAnalyticsParams.Default -> AlertAnalytics(analyticsParams)
        }
    }
    // Button texts are resolved here and reported with the corresponding click
    val primaryButtonText = spec.primaryButton?.state?.label?.asString() ?: ""
    // A missing button, state or label is reported as an empty string.
    val secondaryButtonText = spec.secondaryButton?.state?.label?.asString() ?: ""
    val tertiaryButtonText = spec.tertiaryButton?.state?.label?.asString() ?: ""
    // ScreenShownAnalytics is composed only while the alert is visible, and leaves composition
    // when it hides.
    if (alertState.isVisible) {
        // With no analytics this still runs, with an empty map and a null provider.
        ScreenShownAnalytics(
            alertScreenAnalytics?.screenShownParams ?: emptyMap()
        ) { alertScreenAnalytics }
    }
    // Every callback passed to Alert is non-null, so a click is reported even when the caller gave
    // no handler.
    Alert(
        spec = spec,
        modifier = modifier,
        onPrimaryButtonClick = {
            alertScreenAnalytics?.onPrimaryButtonClick(primaryButtonText)
            onPrimaryButtonClick?.invoke()
        },
        onSecondaryButtonClick = {
            alertScreenAnalytics?.onSecondaryButtonClick(secondaryButtonText)
            onSecondaryButtonClick?.invoke()
        },
        onTertiaryButtonClick = {
            alertScreenAnalytics?.onTertiaryButtonClick(tertiaryButtonText)
            onTertiaryButtonClick?.invoke()
        },
        alertState = alertState,
        snackbarHostState = snackbarHostState,
    )
}
