/*
 * Hosts the employer page as a Modo screen. The view model is taken from the DI scope and attached
 * to the screen's lifecycle. Its Rx UI state is turned into Compose state, starting from
 * `initialUiState`. One-shot effects are collected while the screen is composed: a share opens the
 * system chooser with the employer's text, and a snackbar is kept in local state until
 * `EmployerInfoContent` reports it shown. Every other user action is forwarded straight to the
 * view model's methods.
 */
package ru.hh.applicant.feature.employer_info.presentation.employer_info

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import employer.info.ui.EmployerInfoEffect
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions.ViewModelLifecycleObserver
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec

/**
 * The employer page, the first screen of the employer's stack: its view model comes from the stack's scope, which
 * holds the page's params; the employer it asks to share goes to the system's share sheet, its messages show under
 * the page.
 */
@Parcelize
class EmployerInfoRootScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        // The view model is keyed on the scope, so recomposition keeps the same instance, and a
        // different scope resolves a fresh one.
        val viewModel = remember(scope) { scope.getInstance(EmployerInfoViewModel::class.java) }
        // The observer ties the view model to the screen's lifecycle events.
        LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }
        // The state starts at `initialUiState`, so the first frame has something to draw before
        // the observable emits.
        val uiState by viewModel.uiStateObservable.subscribeAsState(viewModel.initialUiState)
        // The message lives in plain `remember`, so it survives recomposition but not recreation
        // of the composition.
        var snackbar by remember { mutableStateOf<SnackbarSpec?>(null) }
        val context = LocalContext.current
        // The subscription lasts while the screen is composed and is renewed if the view model
        // changes. Because the source is a `PublishSubject`, effects emitted while nothing is
        // subscribed are lost.
        DisposableEffect(viewModel) {
            val effects = viewModel.effects.subscribe { effect ->
                when (effect) {
                    is EmployerInfoEffect.ShareEmployer -> {
                        // A plain-text SEND intent wrapped in a chooser with no title, so the user
                        // picks the app to share with.
                        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, effect.text)
                        context.startActivity(Intent.createChooser(send, null))
                    }
                    is EmployerInfoEffect.ShowSnackbar -> snackbar = effect.snackbarSpec
                    is EmployerInfoEffect.NoEffect -> Unit
                }
            }
            // Disposing on leave stops effects from reaching a screen that is gone.
            onDispose { effects.dispose() }
        }
        // Clearing the snackbar in `onSnackbarShown` hides the message once its timer ends.
        EmployerInfoContent(
            state = uiState,
            snackbar = snackbar,
            onSnackbarShown = { snackbar = null },
            onMenuClick = viewModel::onMenuClick,
            onRetryClick = viewModel::onRetryClick,
            onShowVacanciesClick = viewModel::onShowVacanciesClick,
            onWantToWorkClick = viewModel::onWantToWorkClick,
            onWebsiteClick = viewModel::onWebsiteClick,
            modifier = modifier,
        )
    }
}
