package ru.hh.applicant.feature.articles_list.presentation.model

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.card.alrorixCardSkeletonFromSpec

/**
 * What the preview shows while its articles load: [count] skeleton cards.
 */
class ArticlesPreviewComposeLoadingUiModel(
    val count: Int,
) : CellModel {

    override val key: String = "articles_preview_loading_$count"

    @Composable
    override fun Content(modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth()) {
            repeat(count) {
                alrorixCardSkeletonFromSpec(
                    spec = CardSpec(),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(96.dp),
                    content = {},
                )
            }
        }
    }
}
