/*
 * Lays out the position step's buttons full width in a padded column, spaced 8 dp apart. A click
 * only reports the button's type to onButtonClick and leaves the action to the caller.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.position.profile.PositionButtonsState
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.model.PositionButtonType
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

/**
 * The position step's buttons, one under another, in the order the state gives them.
 */
@Composable
internal fun BraleNixScreenContent(
    data: PositionButtonsState.ButtonsData,
    onButtonClick: (PositionButtonType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty button list draws an empty column.
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp).testTag("position_step"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each button's test tag ends in its type name in lower case, so a type named ANY_JOB gets
        // position_step_any_job. Two buttons of one type would share a tag.
        data.buttons.forEach { button ->
            AlrorixButton(
                spec = ButtonSpec(ButtonSpec.State(label = button.title, icon = null)),
                onClick = { onButtonClick(button.type) },
                modifier = Modifier.fillMaxWidth().testTag("position_step_${button.type.name.lowercase()}"),
            )
        }
    }
}
