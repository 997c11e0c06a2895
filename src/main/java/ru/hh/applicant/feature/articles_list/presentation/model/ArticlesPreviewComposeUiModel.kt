/*
 * Shows a topic's articles as one preview cell: a full-width column of cards in list order, each
 * padded vertically by 8dp and tagged with its position for tests. A tap on a card passes that
 * article's code to onArticleClick.
 */
package ru.hh.applicant.feature.articles_list.presentation.model

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.articles.list.ArticlesListTestTags
import cells.CellModel
import ru.hh.applicant.feature.articles_list.presentation.ui.ArticleCardAlrorix

/**
 * The preview of a topic's first articles, a card each; a tap on one reports its code.
 */
class ArticlesPreviewComposeUiModel(
    val articles: List<ArticleItem>,
    private val onArticleClick: (articleCode: String) -> Unit,
) : CellModel {

    /**
     * The key joins the article ids in order, so ids a and b give "articles_preview_a,b"; an empty
     * list gives the bare prefix.
     */
    override val key: String = "articles_preview_" + articles.joinToString(",") { it.id }

    @Composable
    override fun Content(modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth()) {
            // The tag comes from the index rather than the id, so tests find the cards by
            // position.
            articles.forEachIndexed { index, article ->
                Box(modifier = Modifier.padding(vertical = 8.dp).testTag(ArticlesListTestTags.cardTestTag(index))) {
                    ArticleCardAlrorix(article, onArticleClick)
                }
            }
        }
    }
}
