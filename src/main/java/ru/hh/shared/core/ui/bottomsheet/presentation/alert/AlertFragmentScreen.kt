/*
 * Composes an alert in a child DI scope remembered for the screen, where the AlertParams and the
 * chosen AlertContent class are bound. The alert's end is reported to a BottomSheetExitPublisher
 * taken from that scope in two ways. A user dismissal passes its reason through the env's
 * callback. A hide done through the buttons' content is noticed by watching the alert's visibility
 * and is published as a programmatic close.
 */
package ru.hh.shared.core.ui.bottomsheet.presentation.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.generateScreenKey
import kotlinx.coroutines.flow.first
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultAlertEnv
import ru.hh.shared.core.ui.alrorix_integration.alert.AlrorixAlert
import ru.hh.shared.core.ui.bottomsheet.domain.BottomSheetExitPublisher
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.bottomsheet.presentation.alert.base.AlertContent
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import toothpick.ktp.extension.getInstance

/**
 * The alert of [alertParams] inside its fragment: the buttons go to the [AlertContent] of [contentClass] (primary to
 * onShown, secondary to onClosed, tertiary to onHidden). Back or a tap outside closes the fragment with that reason;
 * once the content has hidden the alert, the fragment is closed programmatically.
 */
@Parcelize
internal class AlertFragmentScreen(
    private val alertParams: AlertParams,
    private val contentClass: Class<out AlertContent>,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // The child scope sits under LocalDiScope. AlertContent is bound by class, so Toothpick
        // builds it with its dependencies resolved from this scope.
        val scope = rememberScreenScope(LocalDiScope.current) {
            module {
                bind<AlertParams>().toInstance(alertParams)
                bind<AlertContent>().toClass(contentClass.kotlin)
            }
        }
        // Keyed on the scope, so recompositions reuse one content instance and one publisher
        // instance.
        val content = remember(scope) { scope.getInstance<AlertContent>() }
        val exitPublisher = remember(scope) { scope.getInstance<BottomSheetExitPublisher>() }
        // Back or a tap outside reaches the publisher with the reason the env reports.
        val env = rememberDefaultAlertEnv(onDismissRequest = { reason -> exitPublisher.publish(reason) })
        AlrorixAlert(
            spec = alertParams.spec,
            modifier = modifier,
            onPrimaryButtonClick = { content.onShown(env) },
            onSecondaryButtonClick = { content.onClosed(env) },
            onTertiaryButtonClick = { content.onHidden(env) },
            alertState = env.alertState,
            analyticsParams = alertParams.analyticsParams,
        )
        // Keyed on the alert state, so it runs once for that state: it shows the alert, then waits
        // for it to become hidden.
        LaunchedEffect(env.alertState) {
            env.show()
            // snapshotFlow emits the current visibility and each later change, and first returns
            // on the first false value, whatever hid the alert.
            snapshotFlow { env.alertState.isVisible }.first { visible -> !visible }
            exitPublisher.publish(BottomSheetEvent.ProgrammaticClose())
        }
    }
}
