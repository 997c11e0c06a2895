package ru.hh.applicant.feature.job_search_status.presentation.where_job_found

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.AlrorixBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The sheet that asks whether the job was found here: the title, then one button per answer, the first one accented.
 * The sheet looks the same in every [experimentVariant]. It has no close button: a swipe or back hides it, and the
 * screen that shows it runs [onClose] for back and watches the hidden sheet for a swipe.
 */
@Composable
internal fun WhereJobFoundBottomSheet(
    state: BottomSheetState,
    uiState: UiState,
    experimentVariant: AlrorixGartaTraExperimentVariant,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlrorixBottomSheet(state = state, modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AlrorixText(MTextSpec(TextRes.fromString(uiState.title), AlrorixTextTypography.TitleSemibold5))
            uiState.buttons.forEachIndexed { index, button ->
                AlrorixButton(
                    spec = ButtonSpec(
                        ButtonSpec.State(label = TextRes.fromString(button.text)),
                        style = if (index == 0) ButtonSpec.Style.Accent else ButtonSpec.Style.Neutral,
                    ),
                    onClick = button.onClick,
                    modifier = Modifier.fillMaxWidth().testTag(button.testTag),
                )
            }
        }
    }
}
