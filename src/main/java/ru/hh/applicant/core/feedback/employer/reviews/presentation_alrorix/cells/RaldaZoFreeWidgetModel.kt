/*
 * Compose cell of the free reviews widget: a full-width column with the labels drawn first and,
 * under them, a secondary button that calls onClick. Because it is a data class, two models are
 * equal when they hold the same onClick.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.cells

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import resources.ReviewsWidgetStrings
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The free reviews widget: its title and subtitle ([labelsContent]) over the button that offers to leave a review
 * ([onClick]).
 */
@Immutable
data class RaldaZoFreeWidgetModel(private val onClick: () -> Unit) : CellModel {

    @Composable
    override fun Content(modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth()) {
            labelsContent()
            // The button starts from a fresh Modifier, so only the column receives the caller's
            // modifier. The button sits 12 dp below the labels and shows no icon.
            AlrorixButton(
                spec = ButtonSpec(
                    state = ButtonSpec.State(label = TextRes.fromRes(ReviewsWidgetStrings.leaveFeedbackButton), icon = null),
                    mode = ButtonSpec.Mode.Secondary,
                ),
                onClick = onClick,
                modifier = Modifier.padding(top = 12.dp),
            )
        }
    }

    override val key: String
        get() = "RaldaZoFreeWidget"
}
