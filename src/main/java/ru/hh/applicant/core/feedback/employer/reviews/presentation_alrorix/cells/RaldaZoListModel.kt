/*
 * Compose cell of the employer's review list: a tappable title, one rounded card for each review,
 * and an all-reviews button when totalCount exceeds the number of reviews shown. Two
 * LaunchedEffects report showing: onShown whenever the block enters composition, and onListShown
 * only when there are cards. As a data class, its equality covers the reviews, the count and every
 * callback.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cells.CellModel
import resources.ReviewsWidgetStrings
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The employer's reviews: their title (a tap goes to [onTitleClick]), one card a review with its title and rating (a
 * tap goes to [onReviewClick]), and, when the employer has more reviews than these ([totalCount]), the button to all
 * of them. The block's first showing goes to [onShown], the cards' to [onListShown].
 */
@Immutable
data class RaldaZoListModel(
    private val reviews: List<Review>,
    private val totalCount: Int,
    private val onTitleClick: () -> Unit,
    private val onReviewClick: (EmployerReviewItemModel) -> Unit,
    private val onAllClick: () -> Unit,
    private val onShown: () -> Unit,
    private val onListShown: () -> Unit,
) : CellModel {

    /** A review's card: its [title] and [rating] as shown, and the review itself. */
    data class Review(val title: String, val rating: String, val item: EmployerReviewItemModel)

    @Composable
    override fun Content(modifier: Modifier) {
        /**
         * A LaunchedEffect keyed on Unit runs once while the cell stays in composition; leaving
         * composition and entering it again runs it again.
         */
        LaunchedEffect(Unit) { onShown() }
        Column(modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp)) {
            AlrorixText(
                spec = MTextSpec(TextRes.fromRes(ReviewsWidgetStrings.reviewsListTitle), AlrorixTextTypography.LabelRegular1),
                modifier = Modifier.clickable(onClick = onTitleClick),
            )
            if (reviews.isNotEmpty()) {
                // Because it is called inside the condition, the effect exists only while there
                // are cards. If the reviews later become empty it leaves, and a return to a
                // non-empty list runs onListShown again.
                LaunchedEffect(Unit) { onListShown() }
            }
            // Each card pads 8 dp above, then draws the background and the tap area, then pads 12
            // dp inside. The colour and the touch area therefore cover the inner padding but not
            // the outer.
            reviews.forEach { review ->
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                        .background(CARD_COLOR, RoundedCornerShape(12.dp))
                        .clickable { onReviewClick(review.item) }
                        .padding(12.dp),
                ) {
                    AlrorixText(spec = MTextSpec(review.title, AlrorixTextTypography.LabelRegular1))
                    AlrorixText(spec = MTextSpec(review.rating, AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary))
                }
            }
            // For example, three reviews with totalCount 10 show the button labelled with 10,
            // while a totalCount of 3 or less hides it.
            if (totalCount > reviews.size) {
                AlrorixButton(
                    spec = ButtonSpec(
                        state = ButtonSpec.State(label = TextRes.fromRes(ReviewsWidgetStrings.allReviews, totalCount.toString()), icon = null),
                        mode = ButtonSpec.Mode.Secondary,
                    ),
                    onClick = onAllClick,
                    modifier = Modifier.padding(top = 12.dp),
                )
            }
        }
    }

    override val key: String
        get() = "RaldaZoList"

    private companion object {
        val CARD_COLOR = Color(0xFFF1F3F5)
    }
}
