/*
 * Modo Compose screen for the interview wizard sheet. Content gets the view model from the wizard
 * facade's scope and mirrors its UI state stream into a Compose state. It renders a text field for
 * the topic id, three tappable lines for employer, city and position, and a button that saves a
 * draft through the facade's API, closing the sheet once saving completes. Leaving composition
 * disposes the subscription and clears the view model.
 */
package ru.hh.applicant.feature.employer_reviews.interview.wizard.facade

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.MainWizardStepUiState
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.MainWizardStepViewModel
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv

/**
 * The interview review wizard's sheet: the main step (topic id, employer, city, position) and the
 * button that saves it as a draft.
 */
@Parcelize
internal class ObnoVexWizardScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        // remember keeps one facade across recompositions, so the view model and saveDraft come
        // from the same facade.
        val facade = remember { ObnoVexWizardFacade() }
        val viewModel = remember { facade.scope.getInstance(MainWizardStepViewModel::class.java) }
        // Starts from an empty MainWizardStepUiState until the first emission arrives.
        var uiState by remember { mutableStateOf(MainWizardStepUiState()) }
        // Keyed on the view model: a different view model disposes the old subscription and clears
        // the old view model before subscribing again.
        DisposableEffect(viewModel) {
            // No scheduler is set here, so emissions arrive on whatever thread the view model's
            // stream uses.
            val disposable = viewModel.uiStateObservable.subscribe { uiState = it }
            onDispose {
                disposable.dispose()
                // The view model is cleared only after its stream is disposed, so no state arrives
                // from a view model that is already cleared.
                viewModel.clear()
            }
        }
        Column(modifier = modifier.padding(16.dp)) {
            // Each keystroke goes to onIdEntered, and the field shows uiState.title, so typed text
            // shows only after it comes back through the view model.
            TextField(
                value = uiState.title,
                onValueChange = viewModel::onIdEntered,
                modifier = Modifier.testTag(ID_TAG),
            )
            // A null value shows as empty text but is still tappable; city and position below work
            // alike.
            Text(uiState.employer.value.orEmpty(), Modifier.clickable { viewModel.onEmployerNext() }.padding(vertical = 8.dp))
            Text(uiState.city.value.orEmpty(), Modifier.clickable { viewModel.onCityNext() }.padding(vertical = 8.dp))
            Text(uiState.position.value.orEmpty(), Modifier.clickable { viewModel.onPositionNext() }.padding(vertical = 8.dp))
            // A failed save is ignored and the sheet stays open. The returned Disposable is not
            // kept, so leaving the screen does not stop the save.
            Button(onClick = { facade.api.saveDraft().subscribe({ bottomSheetEnv.dismiss() }, {}) }) {
                Text("OK")
            }
        }
    }

    private companion object {
        /**
         * Test tag of the topic id field.
         */
        const val ID_TAG = "obno_vex_wizard_id"
    }
}
