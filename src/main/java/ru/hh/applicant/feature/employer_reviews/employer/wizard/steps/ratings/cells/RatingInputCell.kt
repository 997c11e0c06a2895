/*
 * Compose cell for one rating: the title above a row of five star glyphs. A tap on a glyph reports
 * the rating id and that glyph's position through onUpdate; the new rating shows only when a new
 * cell is built from the updated state.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.cells

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex

/**
 * One rating of the review: its title over five stars, the first [rating] of them filled; a tap on
 * a star gives that many.
 */
data class RatingInputCell(
    private val id: String,
    private val title: String,
    private val rating: Int,
    private val onUpdate: (String, Int) -> Unit,
) : GartaNex() {

    /**
     * The descriptor is built from the rating id and this data-class instance; the id is what sets
     * one rating's cell apart from another's.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(id, this)

    override fun renderContent(view: ComposeView) {
        view.setContent {
            Column(Modifier.padding(vertical = 8.dp)) {
                Text(title)
                // Positions run 1..5, and a position is filled when it is at most rating. Rating 3
                // gives ★★★☆☆, and rating 0 (not rated) gives all empty. Tapping the third star
                // sends (id, 3), and tapping it again resends 3. Test tags read
                // "employer_review_rating_<id>_<position>".
                Row {
                    (1..MAX_RATING).forEach { stars ->
                        Text(
                            text = if (stars <= rating) FILLED else EMPTY,
                            fontSize = 28.sp,
                            modifier = Modifier.testTag("employer_review_rating_${id}_$stars")
                                .clickable { onUpdate(id, stars) }
                                .padding(end = 8.dp),
                        )
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Upper end of the star row; any rating above 5 shows all five filled.
         */
        const val MAX_RATING = 5
        const val FILLED = "★"
        const val EMPTY = "☆"
    }
}
