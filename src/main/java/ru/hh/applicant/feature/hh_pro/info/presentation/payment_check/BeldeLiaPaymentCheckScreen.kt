/*
 * Shows the order check as a dialog screen whose view model lives in a child DI scope that carries
 * the screen's params. The view model is attached when it enters composition and cleared when it
 * leaves. Its UI state drives the alert's title, the button's spinner and whether the alert may be
 * dismissed. rememberPaymentCheckEnv supplies the alert state, wired so that its events navigate
 * the parent stack back.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.payment_check

import com.github.terrakok.modo.stack.LocalStackNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.DialogScreen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.back
import kotlinx.parcelize.Parcelize
import resources.ErrorStrings
import ru.hh.android.R
import ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.model.BeldeLiaPaymentCheckParams
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScope
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertState
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertV1
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The check of HH PRO's order that the payment page reported: an alert that waits (and can't be closed) while the
 * server is asked whether the order is paid, and tells when it isn't; its button then resets and closes it.
 */
@Parcelize
internal class BeldeLiaPaymentCheckScreen(
    private val params: BeldeLiaPaymentCheckParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : DialogScreen {

    override fun provideDialogConfig(): DialogScreen.DialogConfig = DialogScreen.DialogConfig.Custom

    @Composable
    override fun Content(modifier: Modifier) {
        // Binding params into the child scope is what lets the view model's factory resolve
        // BeldeLiaPaymentCheckParams when rememberViewModel creates it.
        ProvideScope({ module { bind<BeldeLiaPaymentCheckParams>().toInstance(params) } }) {
            val viewModel = rememberViewModel<BeldeLiaPaymentCheckViewModel>()
            // The effect is keyed on the instance, so a different view model is attached afresh
            // and the old one cleared.
            DisposableEffect(viewModel) {
                viewModel.attach()
                onDispose { viewModel.clear() }
            }
            // getUiStateOrDefault gives the first frame a state before the observable has emitted.
            val state by viewModel.uiStateObservable.subscribeAsState(viewModel.getUiStateOrDefault())
            val env = rememberPaymentCheckEnv()
            // The effect is keyed on the remembered alert state, so the alert is shown once rather
            // than on every recomposition.
            LaunchedEffect(env.alertState) { env.alertState.show() }
            // This re-runs each time isLoading flips: dismissal is blocked while the check runs
            // and allowed once it ends.
            LaunchedEffect(state.isLoading) { env.alertState.setCancelable(!state.isLoading) }
            AlrorixAlertV1(
                spec = AlertSpec(
                    title = TextRes.fromRes(if (state.isLoading) R.string.beldelia_payment_checking else R.string.beldelia_payment_failed),
                    icon = AlertSpec.AlertIcon(AlrorixTheme.icons.info.id, AlertSpec.AlertIcon.AlertIconStyle.NEUTRAL),
                    primaryButton = AlertSpec.AlertButtonSpec(
                        ButtonSpec.State(label = TextRes.fromRes(ErrorStrings.retryButton), icon = null, loading = state.isLoading)
                    ),
                ),
                modifier = modifier,
                onPrimaryButtonClick = {
                    viewModel.onRetryClicked()
                    env.close()
                },
                alertState = env.alertState,
            )
        }
    }
}

@Composable
private fun rememberPaymentCheckEnv(): PaymentCheckEnv {
    val parentStackNavContainer = LocalStackNavigation.current

    return PaymentCheckEnv(
        alertState = rememberAlertState(
            eventConsumer = {
                parentStackNavContainer.back()
            }
        ),
        coroutineScope = rememberCoroutineScope(),
        diScope = LocalDiScope.current,
        parentStackNavContainer = parentStackNavContainer
    )
}
