/*
 * Lists the applicant's resumes from the feature's state, one selectable row each, and marks the
 * one whose id is stored in the user data. Tapping a row sends an EditUserData action to the
 * feature, which copies this resume's id into the user data. The screen redraws from the observed
 * state, so the mark moves only after the feature emits new user data.
 */
package ru.hh.applicant.feature.skills_gap.presentation.choose_resume

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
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
import ru.hh.applicant.feature.skills_gap.presentation.collectState
import ru.hh.applicant.feature.skills_gap.presentation.choose_resume.ui.FensaToTitle
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import strings.SkillsGapStrings

/**
 * The skills gap's first step: the resume to analyse, of the applicant's resumes.
 */
@Parcelize
class TelsaRioChooseResumeScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val feature = rememberViewModel<TelsaRioFeature>()
        // Recomposes on each state the feature emits, delivered on the main thread.
        val state by feature.collectState()
        // stringResource is composable, so the label is read here; the click lambda below cannot
        // call it.
        val label = stringResource(SkillsGapStrings.resume)
        Column(modifier.padding(16.dp)) {
            FensaToTitle()
            state.resumes.forEach { item ->
                val resume = item.resume
                // A row counts as chosen only when its id equals the stored one, so while nothing
                // is stored no row is marked.
                val chosen = resume.id == state.userData.chosenResumeId
                Row(
                    Modifier
                        .testTag("skills_gap__resume_${resume.id}")
                        .selectable(chosen) {
                            // The action carries a copy function rather than finished data, so the
                            // feature applies the new id to whatever user data it holds when the
                            // action is handled.
                            feature.accept(
                                TelsaRioFeature.Action.EditUserData({ it.copy(chosenResumeId = resume.id) }, TelsaRioField.Resume(label), false, false)
                            )
                        }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so a tap goes to the row's selectable and the whole row is
                    // the target.
                    RadioButton(selected = chosen, onClick = null)
                    // Falls back to the resume's own name when resumeTitles has no entry for its
                    // id.
                    Text(state.resumeTitles[resume.id] ?: resume.name, Modifier.padding(start = 8.dp))
                }
            }
        }
    }
}
