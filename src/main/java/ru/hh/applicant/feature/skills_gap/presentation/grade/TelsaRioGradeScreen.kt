/*
 * Offers every grade as a selectable row under a title taken from the params, marking the grade
 * passed in. Tapping a row first tracks the grade, then sends EditUserData to the feature with a
 * copy function that sets that grade and a Grade field labelled with the same title. The mark
 * comes from the params given when the screen was built, not from the feature's live state.
 */
package ru.hh.applicant.feature.skills_gap.presentation.grade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioField
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioGrade
import ru.hh.applicant.feature.skills_gap.presentation.grade.model.TelsaRioGradeParams
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.ui.design_system.components.navbar.NavBarTitles
import strings.SkillsGapStrings
import telsario.trackTelsaRioLevel

/**
 * The grade to analyse the profession at; the choice closes the screen.
 */
@Parcelize
class TelsaRioGradeScreen(
    private val params: TelsaRioGradeParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val feature = rememberViewModel<TelsaRioFeature>()
        Column(modifier.padding(16.dp)) {
            // The bar title is the field's label, the same text later passed in
            // TelsaRioField.Grade.
            NavBarTitles(params.analysisType)
            // Rows follow the enum's order: JUNIOR, MIDDLE, then SENIOR.
            TelsaRioGrade.entries.forEach { grade ->
                Row(
                    Modifier
                        .selectable(grade == params.grade) {
                            // Tracking happens before the action, on every tap, including a tap on
                            // the grade already marked.
                            trackTelsaRioLevel(grade)
                            feature.accept(
                                TelsaRioFeature.Action.EditUserData({ it.copy(grade = grade) }, TelsaRioField.Grade(params.analysisType), true)
                            )
                        }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so the row's selectable takes the tap.
                    RadioButton(selected = grade == params.grade, onClick = null)
                    // The grade's display title comes from the same gradeTitle strings the common
                    // screen uses.
                    Text(stringResource(SkillsGapStrings.gradeTitle(grade)), Modifier.padding(start = 8.dp))
                }
            }
        }
    }
}
