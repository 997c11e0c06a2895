/*
 * Shows an alert as a dialog screen whose listener comes from a scope created just for this
 * screen. Content builds that child scope from the parent scope in the composition, binding
 * AlertEventListener to the given class plus any extra bindings a subclass supplies. It then makes
 * the child scope the current LocalScope and renders the alert. In the alert, button clicks go to
 * the listener and the alert is shown once it is composed. A dismiss request pops the stack only
 * when the listener does not handle it.
 */
package ru.hh.shared.core.ui.alrorix_integration.alert

import com.github.terrakok.modo.ScreenKey
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.DialogScreen
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.back
import ru.hh.shared.core.di.mergeModules
import ru.hh.shared.core.modo.LocalDiScope as LocalScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultAlertEnv
import ru.hh.shared.core.ui.alrorix_integration.alert.analytics.AlertAnalyticsParams
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import kotlin.jvm.kotlin

/**
 * Subclasses supply the spec and the listener class, and each instance gets a newly generated
 * screen key unless one is passed in.
 */
public abstract class AlrorixAlertScreen(
    private val alertSpec: AlertSpec,
    private val alertDelegateClass: Class<out AlertEventListener>,
    private val analyticsParams: AlertAnalyticsParams = AlertAnalyticsParams.None,
    override val screenKey: ScreenKey = generateScreenKey(),
) : DialogScreen {

    @Composable
    private fun alertScreenContent() {
        val scope = LocalScope.current
        val stackNavContainer = LocalStackNavigation.current
        // The listener is read from the screen scope that Content provides, so this must run
        // inside that provider. The lookup repeats only when the scope changes.
        val alertEventListener = remember(scope) { scope.getInstance(AlertEventListener::class.java, null) }
        val env = rememberDefaultAlertEnv(
            onDismissRequest = { dismissReason ->
                // Closes the dialog unless the delegate handled the dismiss itself
                val processed = alertEventListener.onDismissRequest(dismissReason)
                if (!processed) stackNavContainer.back()
            }
        )
        AlrorixAlert(
            spec = alertSpec,
            onPrimaryButtonClick = { alertEventListener.onShow(env) },
            onTertiaryButtonClick = { alertEventListener.onHide(env) },
            onSecondaryButtonClick = { alertEventListener.onDismiss(env) },
            alertState = env.alertState,
            analyticsParams = analyticsParams,
        )
        // Keyed on the alert state, so show runs on first composition and runs again only if env
        // returns a new state object.
        LaunchedEffect(env.alertState) { env.show() }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // The module is passed to rememberScreenScope as a lambda. The listener is a singleton
        // inside the screen scope, so every lookup there gets the same delegate.
        val provideModule = {
            mergeModules(
                module { bind<AlertEventListener>().toClass(alertDelegateClass.kotlin).singleton() },
                provideAdditionalBindingsModule(),
            )
        }
        val parentScope = LocalScope.current
        val currentScope = rememberScreenScope(parentScope, provideModule)
        val localScopeHolder = remember(currentScope) { ProvideScopeContentScope(currentScope) }
        // Everything composed inside, including alertScreenContent, sees the screen scope as
        // LocalScope instead of the parent scope.
        CompositionLocalProvider(LocalScope provides currentScope) {
            with(localScopeHolder) {
                alertScreenContent()
            }
        }
    }

    /**
     * Override to merge extra bindings next to the listener binding. The default module adds
     * nothing.
     */
    public open fun provideAdditionalBindingsModule(): Module = module { }

    final override fun provideDialogConfig(): DialogScreen.DialogConfig = DialogScreen.DialogConfig.Custom

    override val permanentDialog: Boolean = true
}
