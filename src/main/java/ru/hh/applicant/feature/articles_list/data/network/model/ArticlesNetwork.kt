/*
 * Serializable shapes of a server articles page. Every field except an article's code has a
 * default, so a missing field decodes to empty or zero, while an article without a code fails to
 * decode.
 */
package ru.hh.applicant.feature.articles_list.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of articles as the server sends it.
 */
@Serializable
data class ArticlesNetwork(
    val items: List<ArticleNetwork> = emptyList(),
    val found: Int = 0,
    val page: Int = 0,
    val pages: Int = 0,
    @SerialName("per_page") val perPage: Int = 0,
)

@Serializable
data class ArticleNetwork(
    val code: String,
    val title: String = "",
    val caption: String = "",
    @SerialName("image_url") val imageUrl: String = "",
)
