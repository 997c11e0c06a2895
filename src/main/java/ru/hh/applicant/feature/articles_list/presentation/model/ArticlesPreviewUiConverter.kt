package ru.hh.applicant.feature.articles_list.presentation.model

import cells.CellModel
import resource.Resource
import toothpick.InjectConstructor

/**
 * Makes the preview block of a topic's first articles: one cell that shows them, or Empty when the
 * topic has none.
 */
@InjectConstructor
class ArticlesPreviewUiConverter {

    fun convert(items: List<ArticleItem>, onArticleClick: (articleCode: String) -> Unit): Resource<CellModel> =
        if (items.isEmpty()) {
            Resource.Empty
        } else {
            Resource.Success(ArticlesPreviewComposeUiModel(items, onArticleClick))
        }
}
