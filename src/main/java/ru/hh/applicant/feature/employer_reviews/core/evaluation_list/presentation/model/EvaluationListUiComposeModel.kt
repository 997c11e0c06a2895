/*
 * Renders the employer evaluation cards as a single cell of a Compose list: a horizontal LazyRow
 * of fixed-width cards, with 16 dp padding at the edges and 12 dp between cards. Card clicks and
 * the "did not work here" link leave through the callbacks held in the model. Each card reports
 * itself through onItemShown when it enters composition.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.cell.RecommendationCardContent

/**
 * The employer evaluation cards as one row of a Compose list: the cards scroll sideways, and each
 * reports itself once when it is first shown.
 */
data class EvaluationListUiComposeModel(
    val models: List<EvaluationItem>,
    val jobDescriptionMaxLines: Int,
    val recommendationCardListener: (employerId: String, position: Int, recommendationToFriendsId: String?) -> Unit,
    val onDidNotWorkHereClicked: (EvaluationItem) -> Unit,
    val onItemShown: (EvaluationItem) -> Unit,
) : CellModel {

    /**
     * The key is constant, so a list holding this cell treats every instance as the same item,
     * however its cards change.
     */
    override val key: String = "evaluation_list"

    @Composable
    override fun Content(modifier: Modifier) {
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keying by employer id keeps a card's state and its effect with the employer when the
            // cards reorder. LazyRow requires these keys to be unique.
            itemsIndexed(models, key = { _, item -> item.employerId }) { position, item ->
                LaunchedEffect(item.employerId) { onItemShown(item) }
                RecommendationCardContent(
                    item = item,
                    jobDescriptionMaxLines = jobDescriptionMaxLines,
                    position = position,
                    clickListener = recommendationCardListener,
                    onDidNotWorkHereClicked = onDidNotWorkHereClicked,
                    modifier = Modifier.width(CARD_WIDTH.dp),
                )
            }
        }
    }

    private companion object {
        const val CARD_WIDTH = 296
    }
}
