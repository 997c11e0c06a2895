/*
 * Compose cell showing the fixed title above the reviews block. As a single object with a constant
 * key, it has the same identity wherever it appears in a list.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.cells

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import resources.ReviewsWidgetStrings
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/** The title over the employer's reviews block. */
object EmployerReviewHeaderModel : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        // The caller's modifier is extended rather than replaced, adding 16 dp at the sides and 32
        // dp on top, which sets the title apart from what lies above it.
        AlrorixText(
            spec = MTextSpec(TextRes.fromRes(ReviewsWidgetStrings.reviewsHeader), AlrorixTextTypography.TitleSemibold5),
            modifier = modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
        )
    }

    override val key: String
        get() = "EmployerReviewHeader"
}
