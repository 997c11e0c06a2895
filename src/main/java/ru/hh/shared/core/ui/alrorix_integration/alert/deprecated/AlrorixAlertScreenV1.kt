package ru.hh.shared.core.ui.alrorix_integration.alert.deprecated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.DialogScreen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.stack.LocalStackNavigation
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertStateV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import toothpick.Scope

/**
 * A stack dialog screen showing one deprecated alert: the subclass gives the alert's spec and the
 * callbacks its buttons and dismissal go to, which close the alert through the env they get.
 */
abstract class AlrorixAlertScreenV1(
    override val screenKey: ScreenKey,
) : DialogScreen {

    abstract val analyticsParams: AlrorixComponentAnalyticsParams

    @Composable
    abstract fun provideAlertSpec(): AlertSpec

    abstract fun createCallbacks(diScope: Scope): AlertEnvListener

    /** Hands what the alert is shown for to the feature behind it once the alert has its scope; nothing by default. */
    open fun bindFacade(diScope: Scope) = Unit

    /** The alert draws its own dimmed overlay. */
    override fun provideDialogConfig(): DialogScreen.DialogConfig = DialogScreen.DialogConfig.Custom

    @Composable
    override fun Content(modifier: Modifier) {
        val diScope = LocalDiScope.current
        val stackNavigation = LocalStackNavigation.current
        val alertState = rememberAlertStateV1()
        val coroutineScope = rememberCoroutineScope()
        val env = remember(alertState, diScope) { AlertEnvImpl(alertState, coroutineScope, diScope, stackNavigation) }
        val callbacks = remember(diScope) { createCallbacks(diScope) }
        LaunchedEffect(env) {
            bindFacade(diScope)
            callbacks.onAttach(env)
            alertState.show()
            callbacks.onShow(env)
        }
        AlrorixAlertV1(
            spec = provideAlertSpec(),
            modifier = modifier,
            onPrimaryButtonClick = { callbacks.onAlertPrimaryButtonClick(env) },
            onSecondaryButtonClick = { callbacks.onAlertSecondaryButtonClick(env) },
            onTertiaryButtonClick = { callbacks.onAlertTertiaryButtonClick(env) },
            onBackPressed = { callbacks.onDismiss(env) },
            alertState = alertState,
            analyticsParams = analyticsParams,
        )
    }
}
