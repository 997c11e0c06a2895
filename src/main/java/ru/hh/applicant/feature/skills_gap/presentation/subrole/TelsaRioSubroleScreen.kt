/*
 * Lists the subroles in the params as selectable rows under the profession label, marking the one
 * whose id matches the chosen subrole. Tapping a row tracks the choice with its name, whether it
 * is main, and its position. It then sends EditUserData with a copy function that stores that
 * subrole and a Subrole field labelled with the same text. The mark comes from the params, not the
 * feature's live state.
 */
package ru.hh.applicant.feature.skills_gap.presentation.subrole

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
import ru.hh.applicant.feature.skills_gap.presentation.subrole.model.TelsaRioSubroleParams
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.ui.design_system.components.navbar.NavBarTitles
import strings.SkillsGapStrings
import telsario.trackProfession

/**
 * The professions predicted for the resume, to analyse one of; the choice closes the screen.
 */
@Parcelize
class TelsaRioSubroleScreen(
    private val params: TelsaRioSubroleParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val feature = rememberViewModel<TelsaRioFeature>()
        // Resolved here for both the title and the field, since the click lambda cannot call
        // stringResource.
        val label = stringResource(SkillsGapStrings.profession)
        Column(modifier.padding(16.dp)) {
            NavBarTitles(label)
            // index is the row's position in AllowedSubroles; it is passed to tracking.
            params.AllowedSubroles.forEachIndexed { index, subrole ->
                val chosen = subrole.id == params.subrole?.id
                Row(
                    Modifier
                        .selectable(chosen) {
                            // subrole.main is reported as whether the profession is recommended.
                            trackProfession(subrole.name, isRecommended = subrole.main, index)
                            feature.accept(TelsaRioFeature.Action.EditUserData({ it.copy(chosenSubrole = subrole) }, TelsaRioField.Subrole(label), true))
                        }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so the row's selectable takes the tap.
                    RadioButton(selected = chosen, onClick = null)
                    Text(subrole.name, Modifier.padding(start = 8.dp))
                }
            }
        }
    }
}
