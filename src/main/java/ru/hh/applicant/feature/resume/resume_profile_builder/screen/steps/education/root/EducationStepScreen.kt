package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.root

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.education.PrimaryEducationItem
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditAggregator
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.subscribeAsState

/**
 * The education step: the institution the applicant graduated from and the year, as the resume's
 * first education; going on saves it once both are given.
 */
@Parcelize
internal class EducationStepScreen(
    private val params: CommonStepScreenParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        val aggregator = remember { scope.getInstance(ResumeProfileEditAggregator::class.java) }
        val wizard = remember { scope.getInstance(ResumeProfileWizardFeature::class.java) }

        LifecycleScreenEffect {
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    wizard.accept(
                        ResumeProfileWizardFeature.Wish.SetSaveStepCallback {
                            val item = aggregator.currentState.resume.firstEducation()
                            if (item.name.isNotBlank() && item.year > 0) aggregator.accept(ResumeProfileEditAggregator.Wish.Save)
                        }
                    )
                }
            }
        }
        OnScreenRemoved(tag = "aggregator") { aggregator.dispose() }

        val state by aggregator.stateObservable.subscribeAsState(aggregator.currentState)
        val item = state.resume.firstEducation()
        val edit = { change: (PrimaryEducationItem) -> PrimaryEducationItem ->
            aggregator.accept(ResumeProfileEditAggregator.Wish.Edit { resume -> resume.withFirstEducation(change(resume.firstEducation())) })
        }
        Column(
            modifier = modifier.fillMaxSize().padding(16.dp).testTag("education_step"),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedTextField(
                value = item.name,
                onValueChange = { name -> edit { it.copy(name = name) } },
                label = { Text(stringResource(R.string.resume_wizard_education_institution)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("education_step_institution"),
            )
            OutlinedTextField(
                value = item.year.takeIf { it > 0 }?.toString().orEmpty(),
                onValueChange = { year -> edit { it.copy(year = year.filter(Char::isDigit).take(YEAR_LENGTH).toIntOrNull() ?: 0) } },
                label = { Text(stringResource(R.string.resume_wizard_education_year)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth().testTag("education_step_year"),
            )
        }
    }

    private fun FullResumeInfo.firstEducation(): PrimaryEducationItem = education.primary.firstOrNull() ?: PrimaryEducationItem.empty

    private fun FullResumeInfo.withFirstEducation(item: PrimaryEducationItem): FullResumeInfo =
        copy(education = education.copy(primary = listOf(item) + education.primary.drop(1)))

    private companion object {
        const val YEAR_LENGTH = 4
    }
}
