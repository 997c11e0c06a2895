package ru.hh.applicant.feature.employer_reviews.employer.wizard.facade

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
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
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.MainWizardStepUiState
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.MainWizardStepUiStateConverter
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.MainWizardStepViewModel
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv

/**
 * The employer review wizard's sheet: the main step (its title, the employer under review, the city,
 * the position, each opening its suggest, and the choices of the place of work and its duration).
 */
@Parcelize
internal class EmployerBelnoTiaScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        val scope = remember { EmployerBelnoTiaFacade().scope }
        val viewModel = remember { scope.getInstance(MainWizardStepViewModel::class.java) }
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
                viewModel.clear()
            }
        }
        Column(modifier = modifier.padding(16.dp)) {
            Text(uiState.title, Modifier.padding(vertical = 8.dp))
            Text(
                uiState.employer.value.orEmpty(),
                Modifier.testTag(EMPLOYER_TAG).clickable { viewModel.openEmployerSearch() }.padding(vertical = 8.dp),
            )
            Text(uiState.city.value.orEmpty(), Modifier.clickable { viewModel.openCitySearch() }.padding(vertical = 8.dp))
            Text(uiState.position.value.orEmpty(), Modifier.clickable { viewModel.openPositionSearch() }.padding(vertical = 8.dp))
            (uiState.placesOfWork.options + uiState.employmentDurations.options).forEach { Text(it, Modifier.padding(vertical = 4.dp)) }
            Button(onClick = { bottomSheetEnv.dismiss() }) {
                Text("OK")
            }
        }
    }

    private companion object {
        const val EMPLOYER_TAG = "employer_belno_tia_employer"
    }
}
