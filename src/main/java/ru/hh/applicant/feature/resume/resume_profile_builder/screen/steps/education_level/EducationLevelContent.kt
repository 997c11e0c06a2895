/*
 * Draws the education level step as one column: a clickable row of text for each level the state
 * holds, then the latest message if there is one. Choosing is left to the caller: a click only
 * hands the level's id to onLevelClick, and the mark follows whatever selectedId the next state
 * brings.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import profilebuilder.EducationLevelUiState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The education levels to choose from, the chosen one marked, and the step's last message.
 */
@Composable
internal fun EducationLevelContent(
    state: EducationLevelUiState?,
    message: TextRes?,
    onLevelClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AlrorixTheme.colors.background.token0)
            .testTag("education_level_step"),
    ) {
        // A null state, as before the first state arrives, draws no levels but can still show a
        // message.
        state?.educationLevels.orEmpty().forEach { level ->
            val isSelected = level.id == state?.selectedId
            // Selection is marked only in the row's semantics, so tests and accessibility see it.
            // The clickable comes before the padding, so the padding is part of the click area.
            Text(
                text = level.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onLevelClick(level.id) }
                    .semantics { selected = isSelected }
                    .padding(16.dp)
                    .testTag("education_level_${level.id}"),
            )
        }
        message?.let {
            Text(text = it.asString(), modifier = Modifier.padding(16.dp).testTag("education_level_message"))
        }
    }
}
