package ru.hh.applicant.feature.articles_list.presentation.model.state

import ru.hh.applicant.feature.articles_list.presentation.model.ArticleItem

/**
 * What the articles list shows: the articles loaded so far, whether another page exists, whether
 * one is loading, and the failure of the last page asked for.
 */
data class ArticleListState(
    val articles: List<ArticleItem>,
    val hasMore: Boolean,
    val isLoading: Boolean,
    val error: Throwable?,
)
