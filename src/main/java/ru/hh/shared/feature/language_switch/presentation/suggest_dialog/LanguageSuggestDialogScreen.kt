/*
 * A Modo screen that draws the language suggestion dialog in Compose and runs its view model in a
 * Toothpick scope of its own; the scope holds the dialog params and the view model's state feeds
 * the dialog's text.
 */
package ru.hh.shared.feature.language_switch.presentation.suggest_dialog

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.shared.core.modo.LocalDiScope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Offers to switch the app to the system's language: switching stores it and restarts the app,
 * leaving or closing keeps the language the app runs in.
 */
@Parcelize
class LanguageSuggestDialogScreen(
    private val params: LanguageSuggestDialogParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val parentScope = LocalDiScope.current
        // A child of the parent's scope, named by this screen's key, with the params bound so the
        // view model can take them; remember(this) keeps one view model across recompositions.
        val viewModel = remember(this) {
            Toothpick.openScopes(parentScope.name, screenKey.value)
                .apply { installModules(module { bind<LanguageSuggestDialogParams>().toInstance(params) }) }
                .getInstance(LanguageSuggestDialogViewModel::class.java)
        }
        // Starts from the view model's initial state so the first frame has both languages before
        // any emission.
        var uiState by remember(this) { mutableStateOf(viewModel.createInitialUiState()) }
        // Keyed on the view model: when the content leaves composition the subscription ends and
        // the screen's scope closes, dropping the view model and its params binding.
        DisposableEffect(viewModel) {
            val states = viewModel.uiStateObservable.subscribe { uiState = it }
            onDispose {
                states.dispose()
                Toothpick.closeScope(screenKey.value)
            }
        }
        // Null when no owner is provided; then leave and close still report to the view model but
        // the dialog stays.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        Column(modifier.padding(16.dp).testTag(DIALOG_TAG)) {
            // The offered language's name comes from its string resource and is formatted into the
            // title.
            Text(stringResource(R.string.language_suggest_dialog_title, stringResource(uiState.suggestedLanguage.nameRes)))
            // Switch only tells the view model; unlike the other two buttons it sends no back
            // press.
            Button(
                onClick = viewModel::onSwitchClick,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag(SWITCH_TAG),
            ) {
                Text(stringResource(R.string.language_suggest_dialog_switch, stringResource(uiState.suggestedLanguage.nameRes)))
            }
            // Leave and close report first, then press back to close the dialog.
            TextButton(
                onClick = {
                    viewModel.onLeaveClick()
                    backDispatcher?.onBackPressed()
                },
                modifier = Modifier.fillMaxWidth().testTag(LEAVE_TAG),
            ) {
                Text(stringResource(R.string.language_suggest_dialog_leave, stringResource(uiState.currentLanguage.nameRes)))
            }
            TextButton(
                onClick = {
                    viewModel.onCloseClick()
                    backDispatcher?.onBackPressed()
                },
                modifier = Modifier.fillMaxWidth().testTag(CLOSE_TAG),
            ) {
                Text(stringResource(R.string.language_suggest_dialog_close))
            }
        }
    }

    companion object {
        const val DIALOG_TAG = "language_suggest_dialog"
        const val SWITCH_TAG = "language_suggest_dialog__switch"
        const val LEAVE_TAG = "language_suggest_dialog__leave"
        const val CLOSE_TAG = "language_suggest_dialog__close"
    }
}
