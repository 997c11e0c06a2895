package ru.hh.applicant.feature.articles_list.presentation.model

/**
 * An article as the list shows it; [id] is the article's code, which its URL is built from.
 */
data class ArticleItem(
    val id: String,
    val title: String,
    val caption: String,
    val imageUrl: String,
)
