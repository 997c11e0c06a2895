/*
 * Shows four fields of the user data, each with its label and current value or a "not chosen"
 * text: profession, grade, current salary and wished salary. Tapping a field sends ClickField with
 * that field to the feature. The salary fields also carry which salary they stand for. Values are
 * read from the observed state on every emission; grades go through the grade title strings and
 * salaries through the deps' formatter.
 */
package ru.hh.applicant.feature.skills_gap.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioField
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioSalaryType
import ru.hh.applicant.feature.skills_gap.presentation.collectState
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import strings.SkillsGapStrings
import telsario.TelsaRioDeps

/**
 * The skills gap's profession, grade and salaries; a tap on one opens its choice. [isLastBeforeResult]:
 * the result follows this step.
 */
@Parcelize
class TelsaRioCommonScreen(
    private val isLastBeforeResult: Boolean,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val feature = rememberViewModel<TelsaRioFeature>()
        // The deps are only used here to turn a stored salary into display text.
        val deps = rememberViewModel<TelsaRioDeps>()
        val state by feature.collectState()
        val data = state.userData
        Column(modifier.padding(16.dp)) {
            // A null subrole gives a null value, which Field shows as "not chosen".
            Field(TelsaRioField.Subrole(stringResource(SkillsGapStrings.profession)), data.chosenSubrole?.name, feature)
            Field(TelsaRioField.Grade(stringResource(SkillsGapStrings.grade)), data.grade?.let { stringResource(SkillsGapStrings.gradeTitle(it)) }, feature)
            // let skips the formatter for a null salary, so an unset salary also shows as "not
            // chosen".
            Field(TelsaRioField.Salary(stringResource(SkillsGapStrings.realSalary), TelsaRioSalaryType.RealSalary), data.realSalary?.let(deps::formatSalary), feature)
            // From this screen the wished salary field always carries editResume = false.
            Field(
                TelsaRioField.Salary(stringResource(SkillsGapStrings.wishfulSalary), TelsaRioSalaryType.WishfullSalary(editResume = false)),
                data.wishfullSalary?.let(deps::formatSalary),
                feature,
            )
            // The hint that the result comes next shows only when the step converter built this
            // screen as the last step before the result.
            if (isLastBeforeResult) {
                Text(stringResource(SkillsGapStrings.resultNext), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    @Composable
    private fun Field(field: TelsaRioField, value: String?, feature: TelsaRioFeature) {
        // The test tag joins the field's class name and its label, for example
        // skills_gap__field_Grade_ followed by the label. The labels come from string resources,
        // so the tag changes with the locale.
        Column(
            Modifier
                .fillMaxWidth()
                .testTag("skills_gap__field_${field.javaClass.simpleName}_${field.label}")
                .clickable { feature.accept(TelsaRioFeature.Action.ClickField(field)) }
                .padding(vertical = 8.dp)
        ) {
            Text(field.label, style = MaterialTheme.typography.bodySmall)
            // A null value is replaced by the "not chosen" text.
            Text(value ?: stringResource(SkillsGapStrings.notChosen), style = MaterialTheme.typography.bodyLarge)
        }
    }
}
