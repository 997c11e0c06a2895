/*
 * A list cell drawn with Compose. With no complaint yet, it shows a tappable link in the negative
 * style. Once a complaint exists, it shows a plain secondary line that does not react to taps.
 * Both share the same padding and report their appearance through onShown.
 */
package ru.hh.applicant.core.feedback.employer.leave.presentation.cells

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import resources.ReviewsWidgetStrings
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The complaint about the employer under the vacancy: a link that makes one ([onClick]), or, once one was sent
 * ([existsComplaint]), the line that tells so. Its first showing goes to [onShown].
 */
@Immutable
data class EmployerComplaintModel(
    private val existsComplaint: Boolean,
    private val onClick: () -> Unit,
    private val onShown: () -> Unit,
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        // A Unit key starts the effect once when the cell enters composition. Recompositions do
        // not repeat it, but leaving the composition and coming back calls onShown again.
        LaunchedEffect(Unit) { onShown() }
        // Sixteen dp on each side and 24 on top, with no bottom padding. Both branches use this
        // modifier.
        val padded = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
        if (existsComplaint) {
            AlrorixText(
                spec = MTextSpec(TextRes.fromRes(ReviewsWidgetStrings.complaintSent), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary),
                modifier = padded,
            )
        } else {
            // Only this branch adds clickable, so once a complaint is sent, taps do nothing.
            AlrorixText(
                spec = MTextSpec(TextRes.fromRes(ReviewsWidgetStrings.complaint), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Negative),
                modifier = padded.clickable(onClick = onClick),
            )
        }
    }

    /**
     * The key is a constant, the same for every employer.
     */
    override val key: String
        get() = "EmployerComplaint"
}
