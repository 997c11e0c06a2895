/*
 * Binds two text fields to one primary education entry of the resume held by the edit aggregator,
 * tracking the entry by its id in local state. Edits pass through the strategy, which returns the
 * updated resume, the entry's id and the updated errors; the resume then goes to the aggregator as
 * an edit. Each time the screen starts, it gives the wizard a save callback that checks the
 * required fields and then either saves or shows the errors. Removing the screen disposes the
 * aggregator.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.root

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.resume.validation.ResumeFieldsCheck
import app.resume.validation.bindStepScreen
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
import ru.hh.applicant.core.model.resume.education.EducationConditionType
import ru.hh.applicant.core.model.resume.education.PrimaryEducationItem
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.core.network.model.error.education.PrimaryFieldError
import ru.hh.applicant.feature.resume.profile_builder.edit_section.education.strategy.EducationStrategy
import ru.hh.applicant.feature.resume.profile_builder.edit_section.education.strategy.PrimaryEducationStrategy
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditAggregator
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.shared.core.conditions.FieldCondition
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.conditions.RequiredError
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import toothpick.ktp.binding.module

/**
 * The education step: the institution the applicant graduated from and the year, as the resume's
 * first education, edited through the primary education strategy. Going on checks the fields the
 * resume's conditions require: the step's errors show under their fields, and without any the
 * step is saved.
 */
@Parcelize
internal class EducationStepScreen(
    private val params: CommonStepScreenParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    /**
     * Reads all its collaborators from a scope built for this screen, then draws the name and year
     * fields with their errors.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        // The screen scope gives bindStepScreen the params and a lambda that picks the name and
        // year errors of every primary entry.
        val scope = rememberScreenScope(LocalDiScope.current) {
            module { bindStepScreen(params) { errors -> errors.education.primaryFields.flatMap { listOf(it.name, it.year) } } }
        }
        // Looked up once and remembered, so recompositions reuse the same instances from the
        // screen scope.
        val aggregator = remember { scope.getInstance(ResumeProfileEditAggregator::class.java) }
        val wizard = remember { scope.getInstance(ResumeProfileWizardFeature::class.java) }
        val fieldsCheck = remember { scope.getInstance(ResumeFieldsCheck::class.java) }
        val errorConverter = remember { scope.getInstance(FieldErrorDefaultUiConverter::class.java) }
        // Built once from the conditions the aggregator holds at first composition.
        val strategy = remember { PrimaryEducationStrategy(aggregator.currentState.conditions) }
        var errors by remember { mutableStateOf(FullResumeInfoErrors.EMPTY) }
        // Starts at the resume's first primary entry, or at -1 when there is none. In that case
        // item() yields an empty entry until an edit sets the id the strategy returns.
        var itemId by remember { mutableStateOf(aggregator.currentState.resume.education.primary.firstOrNull()?.id ?: NEW_ITEM_ID) }

        // Set again on each ON_START, so the wizard holds this step's callback whenever the step
        // starts.
        LifecycleScreenEffect {
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    wizard.accept(
                        ResumeProfileWizardFeature.Wish.SetSaveStepCallback {
                            // Reads the aggregator's resume at save time rather than the composed
                            // state.
                            val itemErrors = strategy.requiredErrors(aggregator.currentState.resume.item(itemId))
                            // Only the primary fields are replaced, by a one-item list for this
                            // entry; errors of other sections stay as they were.
                            val checked = errors.copy(education = errors.education.copy(primaryFields = listOf(itemErrors)))
                            // If the check reports nothing, the aggregator saves. Otherwise the
                            // checked errors become state and show under the fields. For example,
                            // a required name left blank puts RequiredError in name.
                            if (fieldsCheck.check(checked).isEmpty()) aggregator.accept(ResumeProfileEditAggregator.Wish.Save) else errors = checked
                        }
                    )
                }
            }
        }
        // Ties the aggregator's disposal to this screen's removal.
        OnScreenRemoved(tag = "aggregator") { aggregator.dispose() }

        // Recomposes on each aggregator state, starting from the current one until the first
        // emission.
        val state by aggregator.stateObservable.subscribeAsState(aggregator.currentState)
        val item = state.resume.item(itemId)
        // The last primary error entry, where the save check puts this entry's errors; null shows
        // no errors.
        val itemErrors = errors.education.primaryFields.lastOrNull()
        // Each edit reads the latest resume, applies the change to this entry, and lets the
        // strategy merge it. itemId follows the result, so a newly added entry keeps being edited
        // under its new id.
        val edit = { change: (PrimaryEducationItem) -> PrimaryEducationItem ->
            val resume = aggregator.currentState.resume
            val result = strategy.applyItem(resume, change(resume.item(itemId)), errors)
            itemId = result.currentEducationItem.id
            errors = result.updatedErrors
            aggregator.accept(ResumeProfileEditAggregator.Wish.Edit { result.updatedResume })
        }
        Column(
            modifier = modifier.fillMaxSize().padding(16.dp).testTag("education_step"),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each keystroke becomes an edit of the entry's name through the strategy.
            OutlinedTextField(
                value = item.name,
                onValueChange = { name -> edit { it.copy(name = name) } },
                label = { Text(stringResource(R.string.resume_wizard_education_institution)) },
                isError = itemErrors?.name != null,
                singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("education_step_institution"),
            )
            // Draws the converted name error under the field, tagged for tests.
            FieldErrorText(errorConverter, itemErrors?.name, "education_step_institution_error")
            // A year of 0 means unset and shows as an empty field.
            OutlinedTextField(
                value = item.year.takeIf { it > 0 }?.toString().orEmpty(),
                onValueChange = { year -> edit { it.copy(year = year.filter(Char::isDigit).take(YEAR_LENGTH).toIntOrNull() ?: 0) } },
                label = { Text(stringResource(R.string.resume_wizard_education_year)) },
                isError = itemErrors?.year != null,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth().testTag("education_step_year"),
            )
            FieldErrorText(errorConverter, itemErrors?.year, "education_step_year_error")
        }
    }

    @Composable
    private fun FieldErrorText(converter: FieldErrorDefaultUiConverter, condition: FieldCondition?, tag: String) {
        // Draws nothing when the converter returns null for the condition.
        converter.convert(condition)?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag(tag)) }
    }

    /** The entry edited here, or a new one while the resume holds none under [id]. */
    private fun FullResumeInfo.item(id: Int): PrimaryEducationItem =
        education.primary.firstOrNull { it.id == id } ?: PrimaryEducationItem.empty

    /** The errors of [item]'s fields that the conditions require and that it leaves empty. */
    private fun EducationStrategy.requiredErrors(item: PrimaryEducationItem) = PrimaryFieldError(
        name = RequiredError.takeIf { getConditions(EducationConditionType.NAME)?.required == true && item.name.isBlank() },
        year = RequiredError.takeIf { getConditions(EducationConditionType.YEAR)?.required == true && item.year == 0 },
    )

    private companion object {
        // Digits kept in the year field.
        const val YEAR_LENGTH = 4
        // Marks that no entry is chosen yet; item() falls back to the empty entry for any id it
        // does not find.
        const val NEW_ITEM_ID = -1
    }
}
