package ru.hh.applicant.feature.articles_list.presentation.model

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.articles.list.ArticlesListTestTags
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import textres.TextResFactory

/**
 * The preview of a topic's first articles: each one's title and caption; a tap on one reports its
 * code.
 */
class ArticlesPreviewComposeUiModel(
    val articles: List<ArticleItem>,
    private val onArticleClick: (articleCode: String) -> Unit,
) : CellModel {

    override val key: String = "articles_preview_" + articles.joinToString(",") { it.id }

    @Composable
    override fun Content(modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth()) {
            articles.forEachIndexed { index, article ->
                ArticlePreview(article, Modifier.testTag(ArticlesListTestTags.cardTestTag(index))) { onArticleClick(article.id) }
            }
        }
    }
}

@Composable
internal fun ArticlePreview(article: ArticleItem, modifier: Modifier, onClick: () -> Unit) {
    Column(modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        AlrorixText(
            spec = MTextSpec(TextResFactory.fromString(article.title), AlrorixTextTypography.SubtitleSemibold1),
            maxLines = 4,
            overflow = TextOverflow.Ellipsis,
        )
        AlrorixText(
            spec = MTextSpec(TextResFactory.fromString(article.caption), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
