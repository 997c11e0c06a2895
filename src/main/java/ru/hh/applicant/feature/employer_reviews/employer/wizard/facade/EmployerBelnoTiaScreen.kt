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
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.MainWizardStepUiState
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.MainWizardStepViewModel
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv

/**
 * The employer review wizard's sheet: the main step (the employer under review, the city, the
 * position), each opening its suggest.
 */
@Parcelize
internal class EmployerBelnoTiaScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        val viewModel = remember { EmployerBelnoTiaFacade().scope.getInstance(MainWizardStepViewModel::class.java) }
        var uiState by remember { mutableStateOf(MainWizardStepUiState()) }
        DisposableEffect(viewModel) {
            val disposable = viewModel.uiStateObservable.subscribe { uiState = it }
            onDispose {
                disposable.dispose()
                viewModel.clear()
            }
        }
        Column(modifier = modifier.padding(16.dp)) {
            Text(
                uiState.employer.value.orEmpty(),
                Modifier.testTag(EMPLOYER_TAG).clickable { viewModel.onEmployerNext() }.padding(vertical = 8.dp),
            )
            Text(uiState.city.value.orEmpty(), Modifier.clickable { viewModel.onCityNext() }.padding(vertical = 8.dp))
            Text(uiState.position.value.orEmpty(), Modifier.clickable { viewModel.onPositionNext() }.padding(vertical = 8.dp))
            Button(onClick = { bottomSheetEnv.dismiss() }) {
                Text("OK")
            }
        }
    }

    private companion object {
        const val EMPLOYER_TAG = "employer_belno_tia_employer"
    }
}
