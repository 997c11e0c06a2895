/*
 * Draws a review-statistics cell: a large one-line value, with an optional icon beside it, above a
 * smaller secondary description line. RaldaZoStatisticsModel passes its rating and description
 * strings into buildValueBlock. It wraps the description as a TextRes, passes no icon and adds
 * fixed padding. The cell's key is a constant string.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.cells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * Stacks the value row and the description at the top of the column, centered horizontally. Both
 * texts are limited to one line with an ellipsis, so a long rating or description is cut off
 * instead of wrapping.
 */
@Composable
private fun buildValueBlock(value: String, iconSpec: IconSpec?, description: TextRes, modifier: Modifier = Modifier) =
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // spacedBy(8.dp) only puts space between the children, so when iconSpec is null the lone
        // text gets no trailing gap.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AlrorixText(
                spec = MTextSpec(
                    text = value,
                    typography = AlrorixTextTypography.TitleSemibold5,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            iconSpec?.let { AlrorixIcon(it) }
        }
        AlrorixText(
            spec = MTextSpec(
                text = description,
                typography = AlrorixTextTypography.LabelRegular4,
                style = MTextSpec.Style.Secondary,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

/**
 * The statistics of the employer's reviews: the mean [rating] over the line that tells how many reviews there are
 * ([description]).
 */
@Immutable
data class RaldaZoStatisticsModel(
    private val rating: String,
    private val description: String,
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        // The padding is chained after the caller's modifier: 16.dp on each side and 12.dp on top,
        // with no bottom padding.
        buildValueBlock(rating, null, TextRes.fromString(description), modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp))
    }

    /**
     * The key is the same for every instance, whatever its rating or description.
     */
    override val key: String
        get() = "RaldaZoStatistics"
}
