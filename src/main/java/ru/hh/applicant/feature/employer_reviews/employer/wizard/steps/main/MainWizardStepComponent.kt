/*
 * Draws the main step from the UI state its view model emits and passes taps on the employer, city
 * and position rows to the view model's search openers. It looks up its view model, converter and
 * feature in the wizard scope it was built with. Its subscription lasts only while the step is
 * composed.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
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
import ru.hh.android.R
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaStepComponent
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepFeature
import toothpick.Scope

/**
 * The main step: its title, the employer under review, the city, the position, each opening its
 * suggest.
 */
class MainWizardStepComponent(
    private val scope: Scope,
) : BelnoTiaStepComponent {

    @Composable
    override fun Content(modifier: Modifier) {
        // remember keeps one view model for this composition; the view model is not a singleton,
        // so another getInstance would return a different one.
        val viewModel = remember { scope.getInstance(MainWizardStepViewModel::class.java) }
        // Converts the feature's current state right away, so the rows show the opening values
        // before the view model emits.
        var uiState by remember {
            mutableStateOf<MainWizardStepUiState>(
                scope.getInstance(MainWizardStepUiStateConverter::class.java)
                    .convert(scope.getInstance(MainWizardStepFeature::class.java).state)
            )
        }
        DisposableEffect(viewModel) {
            val disposable = viewModel.uiStateObservable.subscribe { uiState = it }
            onDispose {
                disposable.dispose()
                // When this step's content leaves composition, for example after the wizard moves
                // to the ratings step, the subscription ends and the view model is cleared.
                viewModel.clear()
            }
        }
        Column(modifier = modifier) {
            Text(uiState.title, Modifier.padding(vertical = 8.dp))
            // clickable sits before padding, so the padded area around the text is part of the tap
            // target. The employer row shows an empty text while no employer is chosen.
            Text(
                uiState.employer.value.orEmpty(),
                Modifier.testTag(EMPLOYER_TAG).fillMaxWidth().clickable { viewModel.openEmployerSearch() }.padding(vertical = 8.dp),
            )
            // A row with no value yet shows what it asks for.
            Text(
                uiState.city.value ?: stringResource(R.string.employer_review_wizard_city),
                Modifier.clickable { viewModel.openCitySearch() }.padding(vertical = 8.dp),
            )
            Text(
                uiState.position.value ?: stringResource(R.string.employer_review_wizard_position),
                Modifier.clickable { viewModel.openPositionSearch() }.padding(vertical = 8.dp),
            )
        }
    }

    private companion object {
        const val EMPLOYER_TAG = "employer_belno_tia_employer"
    }
}
