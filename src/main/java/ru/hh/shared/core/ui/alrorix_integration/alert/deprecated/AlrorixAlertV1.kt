/*
 * Wraps AlertV1 with analytics: it keeps one AlertV1Analytics per analyticsParams and reads the
 * button labels from spec. It also wraps each button callback so that the click event is sent
 * before the caller's callback runs. While alertState is visible, a lifecycle observer reports the
 * screen on ON_START and clears the current analytics screen on ON_STOP and on disposal.
 * onBackPressed is passed through with no analytics.
 */
package ru.hh.shared.core.ui.alrorix_integration.alert.deprecated

import analytics.AnalyticsContext
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertV1
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertStateV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams

/**
 * @param spec спецификация алерта
 * @param modifier модификатор для корневого блока
 * @param onPrimaryButtonClick колбэк, вызывается при нажатии на первичную кнопку
 * @param onSecondaryButtonClick колбэк, вызывается при нажатии на вторичную кнопку
 * @param onTertiaryButtonClick колбэк, вызывается при нажатии на третичную кнопку
 * @param onBackPressed колбэк, вызывается при клике на кнопку назад
 * @param alertState состояние показа алерта
 * @param analyticsParams параметры аналитики
 * @param snackbarHostState состояние снекбара
 */
@Deprecated("Используйте [ru.hh.shared.core.ui.alrorix_integration.alert.AlrorixAlert]")
@Composable
fun AlrorixAlertV1(
    spec: AlertSpec,
    modifier: Modifier = Modifier,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
    onTertiaryButtonClick: (() -> Unit)? = null,
    onBackPressed: (() -> Unit)? = null,
    alertState: AlertStateV1 = rememberAlertStateV1(),
    analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams(),
    snackbarHostState: SnackbarHostState = rememberSnackbarHostState()
) {
    // The analytics object is rebuilt only when analyticsParams changes, so click and screen
    // events share one instance across recompositions.
    val analytics = remember(analyticsParams) {
        AlertV1Analytics(analyticsParams)
    }

    // If the button, its state or its label is missing, the result is "", so a click event still
    // carries buttonText "".
    val primaryButtonText = spec.primaryButton?.state?.label?.asString().orEmpty()
    val secondaryButtonText = spec.secondaryButton?.state?.label?.asString().orEmpty()
    val tertiaryButtonText = spec.tertiaryButton?.state?.label?.asString().orEmpty()

    // The effect exists only while the alert is visible. When visible turns false, the effect
    // leaves composition and onDispose clears the current screen.
    if (alertState.visible) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val extraData = analyticsParams.commonExtraData
        // The Unit key registers the observer once per visible period. It keeps the analytics,
        // extraData and lifecycleOwner captured when the effect started, even if they change
        // later.
        DisposableEffect(key1 = Unit) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> analytics.trackScreenShown(extraData)

                    Lifecycle.Event.ON_STOP -> AnalyticsContext.clearCurrentScreen()

                    else -> Unit
                }
            }
            // A lifecycle that is already started replays ON_START to a newly added observer, so
            // showing the alert on a started screen reports it at once.
            lifecycleOwner.lifecycle.addObserver(observer)
            // Clearing the screen before removing the observer ends the screen even if ON_STOP
            // never arrived.
            onDispose {
                AnalyticsContext.clearCurrentScreen()
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    // Each wrapper tracks the click first and then calls the caller's callback. The click is
    // tracked even when that callback is null.
    AlertV1(
        spec = spec,
        modifier = modifier,
        onPrimaryButtonClick = {
            analytics.trackPrimaryClick(primaryButtonText)
            onPrimaryButtonClick?.invoke()
        },
        onSecondaryButtonClick = {
            analytics.trackSecondaryClick(secondaryButtonText)
            onSecondaryButtonClick?.invoke()
        },
        onTertiaryButtonClick = {
            analytics.trackTertiaryClick(tertiaryButtonText)
            onTertiaryButtonClick?.invoke()
        },
        onBackPressed = onBackPressed,
        alertState = alertState,
        snackbarHostState = snackbarHostState
    )
}
