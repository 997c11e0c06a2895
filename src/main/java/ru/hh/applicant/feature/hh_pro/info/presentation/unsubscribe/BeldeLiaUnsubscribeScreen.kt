/*
 * A Modo dialog screen that hosts the unsubscribe view model's alert. The view model is attached
 * while the screen is in composition and cleared when it leaves. Its events either run env.close()
 * or show a toast. Its state fills the end date in the message and the confirm button's spinner.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.unsubscribe

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.github.terrakok.modo.DialogScreen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.back
import kotlinx.parcelize.Parcelize
import resources.ErrorStrings
import ru.hh.android.R
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.DisposableRxEffect
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertState
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertV1
import uistate.BeldeLiaUnsubscribeUiState

/**
 * The confirmation of HH PRO's cancellation: until when the subscription works; confirming cancels it (the button
 * waits while the server does it) and closes the alert, keeping it closes the alert; a failed cancellation is told.
 */
@Parcelize
internal class BeldeLiaUnsubscribeScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : DialogScreen {

    /**
     * The custom dialog config leaves all drawing to the alert below.
     */
    override fun provideDialogConfig(): DialogScreen.DialogConfig = DialogScreen.DialogConfig.Custom

    @Composable
    override fun Content(modifier: Modifier) {
        val viewModel = rememberViewModel<BeldeLiaUnsubscribeViewModel>()
        val navigation = LocalStackNavigation.current
        // The lambda given to rememberAlertState calls navigation.back(). The environment bundles
        // that alert state with a coroutine scope, the DI scope and the navigation.
        val env = BeldeLiaUnsubscribeAlertEnv(rememberAlertState { navigation.back() }, rememberCoroutineScope(), LocalDiScope.current, navigation)
        val context = LocalContext.current
        // Keyed on the view model, attach runs once per instance. onDispose clears it, ending its
        // subscriptions when the screen leaves.
        DisposableEffect(viewModel) {
            viewModel.attach()
            onDispose { viewModel.clear() }
        }
        viewModel.DisposableRxEffect { event ->
            when (event) {
                // An error shows a long toast with the generic service error text; the Throwable
                // itself is not shown.
                BeldeLiaUnsubscribeViewModel.Event.Close -> env.close()
                is BeldeLiaUnsubscribeViewModel.Event.Error -> Toast.makeText(context, ErrorStrings.serviceError, Toast.LENGTH_LONG).show()
            }
        }
        // Until the first state arrives, the message gets an empty end date and the button is not
        // loading.
        val state by viewModel.uiStateObservable.subscribeAsState(BeldeLiaUnsubscribeUiState("", false))
        // The alert is shown once for each alert state instance.
        LaunchedEffect(env.alertState) { env.alertState.show() }
        // Confirming uses the negative style and spins while isProcessing is true. The second
        // button keeps the subscription through onCloseClick.
        AlrorixAlertV1(
            spec = AlertSpec(
                title = TextRes.fromRes(R.string.belde_lia_unsubscribe_title),
                message = TextRes.fromRes(R.string.belde_lia_unsubscribe_message, state.subscriptionEndDate),
                primaryButton = AlertSpec.AlertButtonSpec(
                    ButtonSpec.State(label = TextRes.fromRes(R.string.belde_lia_unsubscribe_confirm), icon = null, loading = state.isProcessing),
                    ButtonSpec.Style.Negative,
                ),
                secondaryButton = AlertSpec.AlertButtonSpec(ButtonSpec.State(label = TextRes.fromRes(R.string.belde_lia_unsubscribe_keep), icon = null)),
            ),
            modifier = modifier,
            onPrimaryButtonClick = viewModel::onUnsubscribeClick,
            onSecondaryButtonClick = viewModel::onCloseClick,
            alertState = env.alertState,
        )
    }
}
