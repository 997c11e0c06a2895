/*
 * Shows loading placeholders for the articles preview as a cell: a full-width column of count
 * skeleton cards, each with vertical padding of 8dp.
 */
package ru.hh.applicant.feature.articles_list.presentation.model

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.applicant.feature.articles_list.presentation.ui.ArticleLoadingCardAlrorix

/**
 * What the preview shows while its articles load: [count] skeleton cards.
 */
class ArticlesPreviewComposeLoadingUiModel(
    val count: Int,
) : CellModel {

    /**
     * The key carries the count, so placeholders of different sizes get different keys, while two
     * with the same count share one.
     */
    override val key: String = "articles_preview_loading_$count"

    @Composable
    override fun Content(modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth()) {
            // A count of zero or less draws no cards.
            repeat(count) {
                Box(modifier = Modifier.padding(vertical = 8.dp)) {
                    ArticleLoadingCardAlrorix()
                }
            }
        }
    }
}
