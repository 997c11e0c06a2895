/*
 * A list cell drawn with Compose: a column holding the rating question with the employer's name in
 * it, and a secondary button under it. The button passes its taps to onClick, and the cell's first
 * showing calls onShown.
 */
package ru.hh.applicant.core.feedback.employer.leave.presentation.cells

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import resources.ReviewsWidgetStrings
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/** The offer to rate the employer [employerName]: its question and the button ([onClick]); its first showing goes to [onShown]. */
@Immutable
data class LeaveEmployerFeedbackModel(
    private val employerName: String,
    private val onClick: () -> Unit,
    private val onShown: () -> Unit,
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        // A Unit key runs this once per entry into composition, not on each recomposition.
        LaunchedEffect(Unit) { onShown() }
        Column(modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            // The employer's name is passed as the argument of the title string resource.
            AlrorixText(spec = MTextSpec(TextRes.fromRes(ReviewsWidgetStrings.leaveFeedbackTitle, employerName), AlrorixTextTypography.LabelRegular1))
            // The button's padding starts from a fresh Modifier, so the caller's modifier applies
            // only to the column.
            AlrorixButton(
                spec = ButtonSpec(
                    state = ButtonSpec.State(label = TextRes.fromRes(ReviewsWidgetStrings.leaveFeedbackButton), icon = null),
                    mode = ButtonSpec.Mode.Secondary,
                ),
                onClick = onClick,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }

    /**
     * The key is a constant and does not depend on the employer.
     */
    override val key: String
        get() = "LeaveEmployerFeedback"
}
